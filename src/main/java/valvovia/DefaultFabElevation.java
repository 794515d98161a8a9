/*
 * Supplies a floating action button's elevation as an animated State driven by an interaction
 * source. elevation remembers one InteractionElevation built from the four stored Dp values, then
 * starts two effects. One is keyed on this object and gets the InteractionElevation and this. The
 * other is keyed on the interaction source and gets both the source and the InteractionElevation.
 * The returned State reads the InteractionElevation's animatable. equals compares all four values
 * as Dp, so a new but equal instance does not restart the effect keyed on this.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class DefaultFabElevation implements FloatingActionButtonElevation {
    public final float defaultElevation;
    public final float pressedElevation;
    public final float hoveredElevation;
    public final float focusedElevation;

    public DefaultFabElevation(float defaultElevation, float pressedElevation, float hoveredElevation, float focusedElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.hoveredElevation = hoveredElevation;
        this.focusedElevation = focusedElevation;
    }

    @Override // androidx.compose.material.FloatingActionButtonElevation
    public final State elevation(InteractionSource interactionSource, Composer composer, int i) {
        composer.startReplaceGroup(-478475335);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-478475335, i, -1, "androidx.compose.material.DefaultFloatingActionButtonElevation.elevation (FloatingActionButton.kt:259)");
        }
        boolean restartCollect = true;
        // The caller's flag bits for the source decide first: (i & 6) == 4 means it changed. When
        // the bits leave it open, composer.changed is asked instead. A changed source gets a fresh
        // InteractionElevation.
        boolean recreate = (((i & 14) ^ 6) > 4 && composer.changed(interactionSource)) || (i & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (recreate || rememberedValue2 == Composer.Companion_2.getEmpty()) {
            rememberedValue2 = new InteractionElevation(this.defaultElevation, this.pressedElevation, this.hoveredElevation, this.focusedElevation);
            composer.updateRememberedValue(rememberedValue2);
        }
        InteractionElevation interactionElevation = (InteractionElevation) rememberedValue2;
        // The first effect's lambda is rebuilt when the remembered InteractionElevation is a
        // different instance, or when this is reported changed. That uses the same bit test
        // shifted to the second parameter's slot (112 mask, 32 meaning changed).
        boolean changedInstance = composer.changedInstance(interactionElevation) | ((((i & 112) ^ 48) > 32 && composer.changed(this)) || (i & 48) == 32);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == Composer.Companion_2.getEmpty()) {
            rememberedValue3 = new SuspendDispatchLambda3(interactionElevation, this, null, 2);
            composer.updateRememberedValue(rememberedValue3);
        }
        // Keyed on this, so the effect restarts when the elevation object is replaced by an
        // unequal one. The shift moves this parameter's flag bits into the slot LaunchedEffect
        // expects for its key.
        EffectsKt.LaunchedEffect(this, (Function2) rememberedValue3, composer, (i >> 3) & 14);
        // restartCollect repeats the source-change test used for recreate and starts out true, so
        // it ends true only when the source is flagged or reported as changed.
        if ((((i & 14) ^ 6) <= 4 || !composer.changed(interactionSource)) && (i & 6) != 4) {
            restartCollect = false;
        }
        boolean changedInstance2 = restartCollect | composer.changedInstance(interactionElevation);
        Object rememberedValue4 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
            // The collecting lambda is rebuilt when the source changes or the InteractionElevation
            // instance changes, so it always pairs the current source with the current elevation
            // holder.
            rememberedValue4 = new SuspendTask2(interactionSource, interactionElevation, null, 4);
            composer.updateRememberedValue(rememberedValue4);
        }
        // Keyed on the interaction source, so passing a new source cancels the old coroutine and
        // starts a new one.
        EffectsKt.LaunchedEffect(interactionSource, (Function2) rememberedValue4, composer, i & 14);
        State asState = interactionElevation.animatable.asState();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the group opened at the top. There is no early return in between, so the two
        // calls always pair up.
        composer.endReplaceGroup();
        return asState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultFabElevation)) {
            return false;
        }
        DefaultFabElevation defaultFabElevation = (DefaultFabElevation) obj;
        return androidx.compose.ui.unit.Dp.equals_impl0(this.defaultElevation, defaultFabElevation.defaultElevation) && androidx.compose.ui.unit.Dp.equals_impl0(this.pressedElevation, defaultFabElevation.pressedElevation) && androidx.compose.ui.unit.Dp.equals_impl0(this.hoveredElevation, defaultFabElevation.hoveredElevation) && androidx.compose.ui.unit.Dp.equals_impl0(this.focusedElevation, defaultFabElevation.focusedElevation);
    }

    @Override
    public final int hashCode() {
        // The hash folds the four values in field order (default, pressed, hovered, focused) with
        // factor 31. These are the same four values equals compares.
        return androidx.compose.ui.unit.Dp.hashCode_impl(this.focusedElevation) + HashCombiner.addFloat(this.hoveredElevation, HashCombiner.addFloat(this.pressedElevation, androidx.compose.ui.unit.Dp.hashCode_impl(this.defaultElevation) * 31, 31), 31);
    }
}
