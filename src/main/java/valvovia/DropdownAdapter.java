/*
 * String array adapter for a MaterialAutoCompleteTextView dropdown that highlights the row whose
 * text equals the field's current text. updateColors, called from the constructor, derives two
 * ColorStateLists from the field's m list and l color. getView then gives the matching row a
 * background built from them and clears the background of every other row.
 */
package valvovia;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownAdapter extends ArrayAdapter {
    /**
     * Built only when l is nonzero and m is non-null; otherwise null. Despite its name, getView
     * uses it as the tint of the row's color drawable.
     */
    public ColorStateList highlightedTextColor;
    /**
     * Null when m is null, which makes getView use a plain ColorDrawable with no ripple.
     */
    public ColorStateList highlightedBackgroundColor;
    public final MaterialAutoCompleteTextView textField;

    public DropdownAdapter(final MaterialAutoCompleteTextView textField, final Context context, final int resource, final String[] objects) {
        super(context, resource, objects);
        this.textField = textField;
        // Must run before the first getView, since both color fields start null. Rerunning it is
        // the only way the fields pick up later changes to l or m.
        updateColors();
    }

    public final void updateColors() {
        ColorStateList selectedDropdownItemTintList = textField.m;
        ColorStateList colorStateList;
        colorStateList = null;
        // Ripple color: only the pressed state is colored
        highlightedBackgroundColor = selectedDropdownItemTintList == null
                ? null
                : new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{selectedDropdownItemTintList.getColorForState(new int[]{android.R.attr.state_pressed}, 0), 0});

        if (textField.l != 0 && textField.m != null) {
            // A negative attribute id requires that state to be absent, so these entries match
            // only while the item is not pressed.
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int colorForState = textField.m.getColorForState(selectedState, 0);
            int colorForState2 = textField.m.getColorForState(hoveredState, 0);

            // Order matters because ColorStateList picks the first matching entry. Selected beats
            // hovered, and the empty state list at the end matches everything else with the plain
            // l color.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            states[0] = selectedState;
            // MaterialColors.layer composites the state color over l, so the result keeps l as its
            // base.
            colors[0] = MaterialColors.layer(textField.l, colorForState);

            states[1] = hoveredState;
            colors[1] = MaterialColors.layer(textField.l, colorForState2);

            states[2] = new int[0];
            colors[2] = textField.l;
            colorStateList = new ColorStateList(states, colors);
        }
        highlightedTextColor = colorStateList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = super.getView(position, convertView, parent);
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            Editable text = textField.getText();
            CharSequence itemText = textView.getText();
            Drawable drawable = null;
            // Rows match only on exact text equality; when l is 0, no row is highlighted.
            if (text.toString().contentEquals(itemText) && textField.l != 0) {

                ColorDrawable colorDrawable = new ColorDrawable(textField.l);

                if (highlightedBackgroundColor != null) {
                    DrawableCompat.setTintList(colorDrawable, highlightedTextColor);
                    drawable = new RippleDrawable(highlightedBackgroundColor, colorDrawable, null);
                } else {
                    drawable = colorDrawable;
                }
            }
            // Passing null here removes any highlight that a recycled convertView carried from an
            // earlier position.
            ViewCompat.setBackground(textView, drawable);
        }
        return itemView;
    }
}
