/*
 * Acts as a Function0 whose invoke returns a different object per variant. Variants 0 to 20 each
 * build a new reducer instance. Variants 21 to 24 read a field of PlayerSurfaceSwipeGesturesKt and
 * return Unit. Variant 27 returns a fresh SimpleDateFormat. Variants 25 and 26, and any unlisted
 * value, return Unit. No branch caches its result, so repeated calls give separate objects.
 */
package valvovia;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesKt;

public final class ReducerFactory implements Function0 {
    /**
     * Fixed at construction. Values 0 to 27 have their own branch; anything else, negative numbers
     * included, reaches the default.
     */
    public final int variant;

    public ReducerFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // For example, two invokes on a factory with variant 3 return two distinct
        // PromoVideoReducer objects, not a shared one.
        switch (this.variant) {
            case 0:
                return new one.premier.features.player.reducers.ResumePointReducer();
            case 1:
                return new one.premier.features.player.reducers.AdIndicatorsReducer();
            case 2:
                return new one.premier.features.player.reducers.CurrentProgramUpdateReducer();
            case 3:
                return new one.premier.features.player.reducers.PromoVideoReducer();
            case 4:
                return new one.premier.features.player.reducers.StageUpdateActionReducer();
            case 5:
                return new one.premier.features.player.reducers.ChangeOrientationReducer();
            case 6:
                return new one.premier.features.player.reducers.MediaContentDataReducer();
            case 7:
                return new one.premier.features.player.reducers.PlayerSettingsReducer();
            case 8:
                return new one.premier.features.player.reducers.UiAppearanceReducer();
            case 9:
                return new one.premier.features.player.reducers.PipReducer();
            case 10:
                return new one.premier.features.player.reducers.CuePointsReducer();
            case 11:
                return new one.premier.features.player.reducers.ExoPlayerEventsReducer();
            case 12:
                return new one.premier.features.player.reducers.ErrorReducer();
            case 13:
                return new one.premier.features.player.reducers.PlayerConfigReducer();
            case 14:
                return new one.premier.features.player.reducers.QualityWarningReducer();
            case 15:
                return new one.premier.features.player.reducers.IsPausedByUserReducer();
            case 16:
                return new one.premier.features.player.reducers.IsPausedByDeeplinkReducer();
            case 17:
                return new one.premier.features.player.reducers.VideoLaunchedFromParamReducer();
            case 18:
                return new one.premier.features.player.reducers.AdOverlayReducer();
            case 19:
                return new one.premier.features.player.reducers.UpdateSwipeControlModeActionReducer();
            case 20:
                return new one.premier.features.player.reducers.GestureReducer();
            case 21: {
                // reading the field makes sure its class is initialized
                float ignored = PlayerSurfaceSwipeGesturesKt.a;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 22: {
                float ignored = PlayerSurfaceSwipeGesturesKt.a;
                return Unit.INSTANCE;
            }
            case 23: {
                float ignored = PlayerSurfaceSwipeGesturesKt.a;
                return Unit.INSTANCE;
            }
            case 24: {
                float ignored = PlayerSurfaceSwipeGesturesKt.a;
                return Unit.INSTANCE;
            }
            case 25:
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // The pattern uses a 24-hour clock, so values of a day or more wrap. Under UTC,
                // formatting new Date(3723000) gives 01:02:03, while 90000000 ms, which is 25
                // hours, prints as 01:00:00.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss",
                        Locale.getDefault());
                // Set after construction, since a SimpleDateFormat otherwise uses the device's
                // default time zone and would shift every formatted value by its offset.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            // Unlisted variants give Unit, the same as 25 and 26.
            default:
                return Unit.INSTANCE;
        }
    }
}
