/*
 * Function2 whose kind, fixed at construction, picks one of three composable calls that all
 * receive the captured enabled flag and content. Kind 0 goes to the material3
 * PredictiveBackHandler and kind 1 to the activity-compose PredictiveBackHandler. Every other
 * value goes to FragmentComposeViewKt.a, which also gets the raw composer and flag arguments.
 */
package valvovia;

import androidx.activity.compose.PredictiveBackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class BackHandlerLambda implements Function2 {
    public final Function2 $content;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final int kind;

    public BackHandlerLambda(final boolean $enabled, final Function2 $content, final int $$changed, final int $$default, final int kind) {
        this.kind = kind;
        this.$enabled = $enabled;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)composerArg;
                ((Integer)(Object)changedArg).intValue();
                // Setting bit 0 before updateChangedFlags marks the re-invoked composable as
                // forced, so it runs instead of skipping; kind 1 below does the same.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
                BackHandler_androidKt.PredictiveBackHandler(this.$enabled, this.$content, composer, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)composerArg;
                ((Integer)(Object)changedArg).intValue();
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
                PredictiveBackHandlerKt.PredictiveBackHandler(this.$enabled, this.$content, composer2, updateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kinds 0 and 1, this path hands over $$changed unmodified together with
                // the caller's own flag value.
                return FragmentComposeViewKt.a(this.$enabled, this.$content, this.$$changed, this.$$default, (Composer)composerArg, ((Integer)(Object)changedArg).intValue());
            }
        }
    }
}
