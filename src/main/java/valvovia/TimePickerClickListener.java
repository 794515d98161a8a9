/*
 * Handles clicks for a MaterialTimePicker in one of three ways, chosen at construction.
 */
package valvovia;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int variant;
    public final MaterialTimePicker picker;

    public TimePickerClickListener(MaterialTimePicker materialTimePicker, int i) {
        this.variant = i;
        this.picker = materialTimePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Variant 0 forwards the click to every listener in the picker's m collection, in
                // iteration order, and then dismisses the picker; variant 1 does the same with the
                // p collection.
                MaterialTimePicker materialTimePicker = this.picker;
                Iterator it = materialTimePicker.m.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                materialTimePicker.dismiss();
                return;
            case 1:
                MaterialTimePicker materialTimePicker2 = this.picker;
                Iterator it2 = materialTimePicker2.p.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialTimePicker2.dismiss();
                return;
            default:
                MaterialTimePicker materialTimePicker3 = this.picker;
                // Any other variant flips H between 0 and 1, where any non-zero value becomes 0,
                // then calls r with F and leaves the picker open.
                materialTimePicker3.H = materialTimePicker3.H == 0 ? 1 : 0;
                materialTimePicker3.r(materialTimePicker3.F);
                return;
        }
    }
}
