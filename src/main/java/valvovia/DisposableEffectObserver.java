/*
 * Holds the callback of a Compose DisposableEffect. onRemembered runs the callback and keeps the
 * result it returns. onForgotten disposes that result and clears it, so a second forget does
 * nothing.
 */
package valvovia;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectObserver implements RememberObserver {

    public final Function1 effect;

    public DisposableEffectObserver(Function1 effect) {
        this.effect = effect;
    }

    public DisposableEffectResult effectResult;

    @Override
    public final void onRemembered() {
        effectResult = (DisposableEffectResult) effect.invoke(EffectsKt.a);
    }

    @Override
    public final void onForgotten() {
        DisposableEffectResult result = effectResult;
        if (result != null) {
            result.dispose();
        }
        effectResult = null;
    }

    /**
     * An abandoned observer was never remembered, so there is no effect result to dispose.
     */
    @Override
    public final void onAbandoned() {

    }
}
