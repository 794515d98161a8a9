/*
 * Looks up one child view of a MaskableInputWidget, chosen by index, and returns it cast to its
 * AppCompat type.
 */
package valvovia;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

import one.premier.features.billing.yoocassa.R;
import one.premier.features.billing.yoocassa.presentationlayer.widgets.MaskableInputWidget;

public final class MaskableInputViewFinder implements Function0 {
    public final int index;
    public final MaskableInputWidget widget;

    public MaskableInputViewFinder(MaskableInputWidget maskableInputWidget, int i) {
        this.index = i;
        this.widget = maskableInputWidget;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the editable value field, 1 the mask text, 2 the caption and any other
        // value the validation text; for example index 7 returns tvValidation.
        int index = this.index;
        View view = this.widget;
        switch (index) {
            case 0:
                MaskableInputWidget.Companion companion = MaskableInputWidget.Companion;
                // findViewById returns null when the id is absent and the cast passes null
                // through; a view of another type throws ClassCastException.
                return (AppCompatEditText) view.findViewById(R.id.tvMaskValue);
            case 1:
                MaskableInputWidget.Companion companion2 = MaskableInputWidget.Companion;
                return (AppCompatTextView) view.findViewById(R.id.tvMask);
            case 2:
                MaskableInputWidget.Companion companion3 = MaskableInputWidget.Companion;
                return (AppCompatTextView) view.findViewById(R.id.tvCaption);
            default:
                MaskableInputWidget.Companion companion4 = MaskableInputWidget.Companion;
                return (AppCompatTextView) view.findViewById(R.id.tvValidation);
        }
    }
}
