/*
 * Compose restart callback that re-runs ShowcaseBannerSmallBlock_UR9CgXA with the banner section
 * state, enabled flag, size and six callbacks captured at construction. Both switch branches make
 * the identical call, so the variant does not change what is drawn. No defaults mask is kept. Only
 * the changed mask is forwarded, with bit 0 set and adjusted by updateChangedFlags.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.banner.ShowcaseBannerSmallBlockKt;
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState;

public final class ShowcaseBannerLambda implements Function2 {
    public final float size;
    public final boolean enabled;
    public final int changed;
    public final Function0 firstAction;
    public final Function1 firstItemAction;
    public final Function0 secondAction;
    public final Function1 secondItemAction;
    public final Function1 thirdItemAction;
    public final Function1 fourthItemAction;
    public final int variant;
    public final BannerSectionState state;

    /**
     * The callbacks are stored in the order the composable takes them, so their positions here and
     * in the call in invoke must stay aligned. The next-to-last int is the changed mask and the
     * last is the variant.
     */
    public ShowcaseBannerLambda(BannerSectionState bannerSectionState, boolean z, float f, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.variant = i2;
        this.state = bannerSectionState;
        this.enabled = z;
        this.size = f;
        this.firstAction = function0;
        this.firstItemAction = function1;
        this.secondAction = function02;
        this.secondItemAction = function12;
        this.thirdItemAction = function13;
        this.fourthItemAction = function14;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShowcaseBannerSmallBlockKt.ShowcaseBannerSmallBlock_UR9CgXA(this.state, this.enabled, this.size, this.firstAction, this.firstItemAction, this.secondAction, this.secondItemAction, this.thirdItemAction, this.fourthItemAction, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShowcaseBannerSmallBlockKt.ShowcaseBannerSmallBlock_UR9CgXA(this.state, this.enabled, this.size, this.firstAction, this.firstItemAction, this.secondAction, this.secondItemAction, this.thirdItemAction, this.fourthItemAction, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
