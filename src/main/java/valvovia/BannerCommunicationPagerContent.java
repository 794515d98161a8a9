/*
 * Holds the arguments of one call to the banner pager composable and repeats that call when
 * Compose invokes it with a composer, the way a restart lambda does. The int argument from Compose
 * is read but ignored. The flags stored at construction are what reach the composable.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.api.presentation.banner.BannerBigState;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationPagerKt;

public final class BannerCommunicationPagerContent implements Function2 {
    public final State state;
    public final BannerBigState bannerState;
    public final float size;
    public final boolean enabled;
    public final Function1 onBannerClick;
    public final Function1 onBannerShown;
    /**
     * changed and defaults are the bit masks from the original call. defaults is passed on as is,
     * while changed is adjusted on each replay.
     */
    public final int changed;
    public final int defaults;

    public BannerCommunicationPagerContent(State state, BannerBigState bannerBigState, float size, boolean enabled, Function1 onBannerClick, Function1 onBannerShown, int changed, int defaults) {
        this.state = state;
        this.bannerState = bannerBigState;
        this.size = size;
        this.enabled = enabled;
        this.onBannerClick = onBannerClick;
        this.onBannerShown = onBannerShown;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the low bit of the stored changed flags, which marks the replayed call as
        // forced, before updateChangedFlags adapts the flags for the restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BannerCommunicationPagerKt.BannerCommunicationPager_osbwsH8(this.state, this.bannerState, this.size, this.enabled, this.onBannerClick, this.onBannerShown, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
