/*
 * When the dropdown popup closes, marks the owner's popup as dismissed, stamps the time and
 * collapses it.
 */
package valvovia;

import android.widget.AutoCompleteTextView;

public final class OwnerDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate owner;

    public OwnerDismissListener(DropdownMenuDelegate dropdownMenuDelegate) {
        this.owner = dropdownMenuDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuDelegate dropdownMenuDelegate = this.owner;
        dropdownMenuDelegate.popupDismissed = true;
        // Wall-clock milliseconds, comparable only with other currentTimeMillis readings.
        dropdownMenuDelegate.dismissTime = System.currentTimeMillis();
        dropdownMenuDelegate.setExpanded(false);
    }
}
