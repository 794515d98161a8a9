/*
 * Click listener that reads the Integer tag stored under R.id.selection_type on the clicked view
 * and passes it to the callback's a method; a view without that tag fails when the tag is unboxed.
 */
package valvovia;

import android.view.View;

import com.google.android.material.R;

public final class SelectionTypeClickListener implements View.OnClickListener {
    public final com.google.android.material.timepicker.i_2 callback;

    public SelectionTypeClickListener(com.google.android.material.timepicker.i_2 callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int intValue = ((Integer) view.getTag(R.id.selection_type)).intValue();
        this.callback.a(intValue);
    }
}
