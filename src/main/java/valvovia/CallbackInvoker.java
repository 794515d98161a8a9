/*
 * Wraps a Kotlin zero-argument function together with a case number; invoke runs the function and
 * shapes its result according to the case. Most cases discard the result and return Unit, case 2
 * returns it unchanged, some return Boolean.TRUE, three wrap a returned Call.Factory as a network
 * client for the OkHttp fetcher, and three read a number and clamp it into the range 0 to 1.
 */
package valvovia;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import okhttp3.Call;

import one.premier.features.player.controls.PanelButtonsKt;

/* Shared lambda body; the index selects which call site's behaviour runs. */
public final class CallbackInvoker implements Function0 {
    /**
     * Chooses the switch branch in invoke; any value outside 0 to 28 takes the default branch,
     * which runs the callback and returns Unit.
     */
    public final int index;
    /**
     * Run by every branch; only cases 1, 3 and 17 check it for null, and every other case calls it
     * unguarded.
     */
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, int i) {
        this.index = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Lower bound and starting value for the clamp in cases 22 and 24; a negative progress
        // leaves it at 0.
        float clamped = 0.0f;
        // Upper bound returned whenever the progress exceeds 1.
        float max = 1.0f;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                HistoryPage.Companion companion = HistoryPage.Companion;
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // A null callback is skipped, so this case still returns Unit without running
                // anything.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                // Returns the callback's own result unchanged, the only case that does so.
                return callback.invoke();
            case 3:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                float sheetValue = ModalBottomSheetKt.a;
                callback.invoke();
                // Returns TRUE after running the callback, as cases 5, 6 and 8 also do.
                return Boolean.TRUE;
            case 5:
                float material3SheetValue = androidx.compose.material3.ModalBottomSheetKt.a;
                callback.invoke();
                return Boolean.TRUE;
            case 6:
                callback.invoke();
                return Boolean.TRUE;
            case 7:
                callback.invoke();
                return Unit.INSTANCE;
            case 8:
                float drawerValue = NavigationDrawerKt.a;
                callback.invoke();
                return Boolean.TRUE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                // The callback result must be a Call.Factory; any other type throws
                // ClassCastException before wrapping.
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) callback.invoke());
            case 12:
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) callback.invoke());
            case 13:
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) callback.invoke());
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                float buttonSize = PanelButtonsKt.buttonSize;
                callback.invoke();
                return Unit.INSTANCE;
            case 16:
                callback.invoke();
                return Unit.INSTANCE;
            case 17:
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21:
                callback.invoke();
                return Unit.INSTANCE;
            case 22:
                float linearIndicatorValue = ProgressIndicatorKt.a;
                // Unboxed through Number, so any numeric type is accepted; a null or non-Number
                // result throws.
                float progress = ((Number) callback.invoke()).floatValue();
                // NaN passes through unchanged
                if (!(progress < 0.0f)) {
                    // Example: 1.7 is not negative, so clamped becomes 1.7 and the return then
                    // swaps in 1.0; -0.3 keeps clamped at 0.0.
                    clamped = progress;
                }
                return Float.valueOf(clamped > 1.0f ? max : clamped);
            case 23:
                // Clamps with Kotlin's coerceIn and bounds 0 and 1, so 1.4 gives 1.0 and -2 gives
                // 0.0.
                return Float.valueOf(RangesKt.coerceIn(((Number) callback.invoke()).floatValue(), 0.0f, 1.0f));
            case 24:
                float circularIndicatorValue = ProgressIndicatorKt.a;
                float indicatorProgress = ((Number) callback.invoke()).floatValue();
                // Same manual clamp as case 22: 0.42 stays 0.42 and 3.0 becomes 1.0.
                if (!(indicatorProgress < 0.0f)) {
                    clamped = indicatorProgress;
                }
                return Float.valueOf(clamped > 1.0f ? max : clamped);
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                callback.invoke();
                return Unit.INSTANCE;
            case 28:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
