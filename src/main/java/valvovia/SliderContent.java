/*
 * Draws the project's Slider widget from arguments captured at construction. When Compose invokes
 * it with a Composer, the boxed integer is ignored, and bit 0 of the changed mask is set and
 * normalised. Every stored value is then forwarded to SliderKt.Slider in stored order.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.widgets.SliderKt;

public final class SliderContent implements Function2 {
    public final Modifier modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final float value;
    /**
     * Passed through as given; invoke does not inspect the list.
     */
    public final List steps;
    /**
     * Start and end of the value range, forwarded as two separate floats after steps.
     */
    public final float valueRangeStart;
    public final float valueRangeEnd;
    public final MutableInteractionSource interactionSource;
    public final int changedFlags;

    public SliderContent(Modifier modifier, SliderColors sliderColors, boolean enabled, float value, List steps, float valueRangeStart, float valueRangeEnd, MutableInteractionSource mutableInteractionSource, int changedFlags) {
        this.modifier = modifier;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.value = value;
        this.steps = steps;
        this.valueRangeStart = valueRangeStart;
        this.valueRangeEnd = valueRangeEnd;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float sliderDimension = SliderKt.sliderDimension;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and adjusted mask follow the stored arguments; the result is always
        // Unit.INSTANCE.
        SliderKt.Slider(this.modifier, this.colors, this.enabled, this.value, this.steps, this.valueRangeStart, this.valueRangeEnd, this.interactionSource, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
