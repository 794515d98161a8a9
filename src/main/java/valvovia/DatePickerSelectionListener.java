/*
 * Keeps a MaterialDatePicker's views in step with its selection. An incomplete selection disables
 * the picker's O view. Each change rewrites L's text and content description and enables O only
 * when the object from r() reports a complete selection.
 */
package valvovia;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public final class DatePickerSelectionListener extends OnSelectionChangedListener {
    public final MaterialDatePicker picker;

    public DatePickerSelectionListener(MaterialDatePicker materialDatePicker) {
        this.picker = materialDatePicker;
    }

    @Override // com.google.android.material.datepicker.OnSelectionChangedListener
    public final void onIncompleteSelectionChanged() {
        this.picker.O.setEnabled(false);
    }

    @Override // com.google.android.material.datepicker.OnSelectionChangedListener
    public final void onSelectionChanged(Object selection) {
        MaterialDatePicker materialDatePicker = this.picker;
        String headerText = materialDatePicker.getHeaderText();
        // The content description and the header text both come from the current selection, so
        // they are refreshed together.
        materialDatePicker.L.setContentDescription(materialDatePicker.r().getSelectionContentDescription(materialDatePicker.requireContext()));
        materialDatePicker.L.setText(headerText);
        materialDatePicker.O.setEnabled(materialDatePicker.r().isSelectionComplete());
    }
}
