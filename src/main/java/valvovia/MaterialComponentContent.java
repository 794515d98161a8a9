/*
 * Replays one captured Material 3 composable call when invoked with a Composer. Variant 0 calls
 * DockedSearchBar, variant 1 calls the range-slider Track on a SliderDefaults receiver, and any
 * other variant calls the single-slider Track. Fields are shared across variants, so their types
 * depend on the variant: target holds the search bar's Function1 or the SliderDefaults receiver,
 * and stateOrShape holds a Shape or a slider state. The captured changed flags and defaults mask
 * are forwarded on every call.
 */
package valvovia;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialComponentContent implements Function2 {
    public final int variant;
    public final Object target;
    public final Object stateOrShape;
    public final Modifier modifier;
    public final boolean active;
    public final Object colors;
    public final Function2 firstLambda;
    public final Function3 secondLambda;
    public final float firstSize;
    public final float secondSize;
    public final int changed;
    /**
     * defaults is the Compose default-parameter bit mask and is forwarded unchanged.
     */
    public final int defaults;

    /**
     * Slider form. The state must be a RangeSliderState when variant is 1 and a SliderState for
     * any other nonzero variant, or the cast in invoke throws ClassCastException. Variant 0 gets
     * its Function1 and Shape from the other constructor.
     */
    public MaterialComponentContent(SliderDefaults sliderDefaults, Object state, Modifier modifier, boolean active, SliderColors sliderColors, Function2 firstLambda, Function3 secondLambda, float firstSize, float secondSize, int changed, int defaults, int variant) {
        this.variant = variant;
        this.target = sliderDefaults;
        this.stateOrShape = state;
        this.modifier = modifier;
        this.active = active;
        this.colors = sliderColors;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Search-bar form: the callback goes into target, the shape into stateOrShape, and variant is
     * fixed at 0.
     */
    public MaterialComponentContent(Function2 firstLambda, boolean active, Function1 callback, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstSize, float secondSize, Function3 secondLambda, int changed, int defaults) {
        this.variant = 0;
        this.firstLambda = firstLambda;
        this.active = active;
        this.target = callback;
        this.modifier = modifier;
        this.stateOrShape = shape;
        this.colors = searchBarColors;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.secondLambda = secondLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch forwards the two floats and the two lambdas in the same positions the
        // captured call used.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                TextFieldColors inputFieldColors = SearchBarKt.a;
                // The integer argument is not read. The stored changed flags get bit 0 set and
                // pass through updateChangedFlags, which keeps each replay on the same parameter
                // state.
                SearchBarKt.DockedSearchBar_EQC0FA8(this.firstLambda, this.active, (Function1) this.target, this.modifier, (Shape) this.stateOrShape, (SearchBarColors) this.colors, this.firstSize, this.secondSize, this.secondLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                ((SliderDefaults) this.target).Track_4EFweAY_2((RangeSliderState) this.stateOrShape, this.modifier, this.active, (SliderColors) this.colors, this.firstLambda, this.secondLambda, this.firstSize, this.secondSize, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                ((SliderDefaults) this.target).Track_4EFweAY((SliderState) this.stateOrShape, this.modifier, this.active, (SliderColors) this.colors, this.firstLambda, this.secondLambda, this.firstSize, this.secondSize, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
