/*
 * Forwards one ad-view event, for a fixed VPaidView, to whichever AdViewListener the function is
 * applied to. The variant chosen at construction decides which listener callback runs. invoke
 * casts its argument to AdViewListener, rejects null, calls that callback with the stored view and
 * returns Unit. Several variants reach the same callback: 1, 3 and 6 call onAdFinished, 2 and 5
 * call onAdStart, and 0 and any value outside 0 to 7 call onAdError.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.valvoro.tvis.views.AdViewListener;
import ru.valvoro.tvis.views.VPaidView;

/**
 * Lambda(1) records arity 1, so instances fit anywhere a Kotlin (AdViewListener) -> Unit function
 * is expected.
 */
public final class AdEventDispatcher2 extends Lambda implements Function1 {
    /**
     * Fixed for the object's life. Values 0 to 7 map to named callbacks and every other value
     * falls through to the default branch.
     */
    public final int variant;
    /**
     * Passed to every callback, so the listener receives the view it is being notified about.
     */
    public final VPaidView view;

    public AdEventDispatcher2(VPaidView vPaidView, int variant) {
        super(1);
        this.variant = variant;
        this.view = vPaidView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: variant 4 calls onTvisStart(view), while variant 9 matches no case and ends in
        // onAdError(view).
        switch (this.variant) {
            case 0:
                {
                    // The cast runs before the null check, so a non-null argument of another type
                    // fails here with ClassCastException.
                    AdViewListener adViewListener = (AdViewListener) obj;
                    // Throws if the argument is null, before any callback is reached.
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdError(this.view);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdFinished(this.view);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdStart(this.view);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdFinished(this.view);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    // Variant 4 is the only path to onTvisStart.
                    adViewListener.onTvisStart(this.view);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdStart(this.view);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdFinished(this.view);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    // Variant 7 is the only path to onTvisFinished.
                    adViewListener.onTvisFinished(this.view);
                    return Unit.INSTANCE;
                }
            // Catches negative and out-of-range variants and treats them as an error event.
            default:
                {
                    AdViewListener adViewListener = (AdViewListener) obj;
                    Intrinsics.checkNotNullParameter(adViewListener, "it");
                    adViewListener.onAdError(this.view);
                    return Unit.INSTANCE;
                }
        }
    }
}
