/*
 * Runs as a composable body with a Composer and changed flags. Unless it may skip, it reads the
 * focus state, picks the container color for the enabled flag and focus, animates changes using
 * the FastEffects motion spec, and draws an empty Box whose background uses that color and the
 * captured shape. All four values come from the constructor and stay fixed.
 */
package valvovia;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws the search input field's background with an animated container color.
public final class SearchBarInputFieldLambda implements Function2 {

    public final TextFieldColors colors;
    public final boolean enabled;

    public final Shape shape;

    public final State isFocusedState;

    public SearchBarInputFieldLambda(TextFieldColors textFieldColors, boolean enabled, Shape shape, State state) {
        this.colors = textFieldColors;
        this.enabled = enabled;
        this.shape = shape;
        this.isFocusedState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // For example, changed = 2 gives (2 & 3) == 2, so the parameters count as unchanged and
        // the composer may skip to the group end. Changed = 3 sets bit 0, which is passed as the
        // force flag and makes the body run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1500441906, changed, -1, "androidx.compose.material3.SearchBarDefaults.InputField.<anonymous> (SearchBar.kt:1403)");
            }
            boolean focused = SearchBarDefaults._access$InputField$lambda$5(this.isFocusedState);
            // The middle argument of the color lookup is fixed to false, so only enabled and focus
            // vary the target color.
            State<Color> containerColor = SingleValueAnimationKt.animateColorAsState_euL9pac(this.colors.containerColor_XeAY9LY$material3(this.enabled, false, focused), MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6), null, null, composer, 0, 12);
            Modifier.Companion companion = Modifier.Companion;
            // A reference to the State's value getter is passed instead of its current value, so
            // the color is not read at this point.
            PropertyReferenceLambda valueReference = new PropertyReferenceLambda(0, containerColor, State.class, "value", "getValue()Ljava/lang/Object;", 12);
            BoxKt.Box(TextFieldImplKt.textFieldBackground(companion, new ColorProducerLambda(valueReference, 0), this.shape), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
