/*
 * The content lambda of a pull-to-refresh indicator, given a refreshing flag, a Composer and
 * changed flags. While refreshing it shows a spinner-sized CircularProgressIndicator; otherwise it
 * shows a circular arrow indicator fed by the state's distance fraction. It follows the usual
 * Compose pattern: it records whether the flag changed, skips the body when allowed and keeps each
 * branch in its own replace group.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicator implements Function3 {

    public final long color;
    public final PullToRefreshState state;

    public PullToRefreshIndicator(long color, PullToRefreshState state) {
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When neither bit 2 nor bit 4 says whether the flag changed, this asks the composer: 4
        // means changed and 2 means unchanged.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(zBooleanValue) ? 4 : 2;
        }
        // Skipping is allowed only when the masked flags equal 18. For example, flags of 18 may
        // skip, while 20 marks a change and runs the body.
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064098104, iIntValue, -1, "androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator.<anonymous>.<anonymous> (PullToRefresh.kt:528)");
            }
            if (zBooleanValue) {
                // Distinct group keys keep the two branches' slots apart when the flag flips.
                composer.startReplaceGroup(-499784343);
                Composer composer2 = composer;
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, PullToRefreshKt.getSpinnerSize()), this.color, PullToRefreshKt.a, 0L, 0, 0.0f, composer2, 390, 56);
                composer2.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-499540745);
                Composer composer3 = composer;
                boolean zChanged = composer3.changed(this.state);
                PullToRefreshState pullToRefreshState = this.state;
                Object objRememberedValue = composer3.rememberedValue();
                // The producer is rebuilt only for a new state or when nothing is remembered yet.
                // It reads the distance fraction when it is called, not when it is created.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (FloatProducer) () -> pullToRefreshState.getDistanceFraction();
                    composer3.updateRememberedValue(objRememberedValue);
                }
                PullToRefreshKt._access$CircularArrowProgressIndicator_RPmYEkk((FloatProducer) objRememberedValue, this.color, composer3, 0);
                composer3.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
