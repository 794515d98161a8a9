/*
 * Routes a single item-click callback to one of four owners chosen by kind: a spinner drop-down
 * popup, a list fragment, a material auto-complete text view or a search view. The target is cast
 * to the matching type on every click.
 */
package valvovia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Selects the row first, then reports the click only if the spinner has its own
                // listener, passing the adapter's item id for that position rather than the
                // incoming id; the popup is dismissed last.
                SpinnerDropDownPopup spinnerDropDownPopup = (SpinnerDropDownPopup) target;
                spinnerDropDownPopup.spinner.setSelection(position);
                if (spinnerDropDownPopup.spinner.getOnItemClickListener() != null) {
                    spinnerDropDownPopup.spinner.performItemClick(
                            view, position, spinnerDropDownPopup.adapter.getItemId(position));
                }
                spinnerDropDownPopup.dismiss();
                return;
            // Kind 1 requires the clicked AdapterView to be a ListView, or the cast throws.
            case 1:
                ((ListFragment) target).onListItemClick((ListView) adapterView, view, position, id);
                return;
            case 2:
                MaterialAutoCompleteTextView materialAutoCompleteTextView =
                        (MaterialAutoCompleteTextView) target;
                ListPopupWindow popup = materialAutoCompleteTextView.f;
                // A negative position means no row was clicked directly, so the popup's current
                // selection supplies the item instead of the adapter.
                Object selectedItem = position < 0 ? popup.getSelectedItem()
                        : materialAutoCompleteTextView.getAdapter().getItem(position);
                com.google.android.material.textfield.MaterialAutoCompleteTextView.a(
                        materialAutoCompleteTextView, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener =
                        materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // For example, a click with position -1 or no view is reported with the
                    // popup's selected view, position and id, and every report goes against the
                    // popup's list view.
                    if (view == null || position < 0) {
                        view = popup.getSelectedView();
                        position = popup.getSelectedItemPosition();
                        id = popup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(popup.getListView(), view, position, id);
                }
                // The popup is dismissed whether or not a listener exists.
                popup.dismiss();
                return;
            // Any other kind treats target as a SearchView and passes on only the position.
            default:
                ((SearchView) target).e(position);
                return;
        }
    }
}
