/*
 * Stores the arguments of one call to a small banner composable and repeats that call when Compose
 * invokes it with a Composer: kind 0 calls SmallBanner1024Kt.SmallBanner1024_iWtaglI, and any
 * other kind calls SmallBanner360Kt.SmallBanner360_iWtaglI, both with the same stored values. All
 * fields are final, so every invocation repeats the identical call, with only the change flags
 * recomputed.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner1024Kt;
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBanner360Kt;
import one.premier.ui_mobile.legacy.widgets.button.ButtonParams;

public final class SmallBannerLambda implements Function2 {
    /**
     * 0 picks the 1024 variant; every other value picks the 360 variant.
     */
    public final int kind;
    public final Modifier modifier;
    public final float dpValue;
    public final Modifier secondModifier;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final ButtonParams buttonParams;
    public final Function0 onClick;
    public final Function1 onEvent;
    public final int changed;
    public final int defaults;

    /**
     * The last int is the kind; the two before it are the change flags and the defaults bitmask,
     * and the remaining parameters map one-to-one onto fields.
     */
    public SmallBannerLambda(Modifier modifier, float f, Modifier modifier2, String str, String str2, String str3, ButtonParams buttonParams, Function0 function0, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.dpValue = f;
        this.secondModifier = modifier2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.buttonParams = buttonParams;
        this.onClick = function0;
        this.onEvent = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The change flags get their lowest bit set and then pass through
                // updateChangedFlags; defaults goes through unchanged. The second invoke argument
                // is unboxed, but its value is not used.
                SmallBanner1024Kt.SmallBanner1024_iWtaglI(this.modifier, this.dpValue, this.secondModifier, this.firstText, this.secondText, this.thirdText, this.buttonParams, this.onClick, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SmallBanner360Kt.SmallBanner360_iWtaglI(this.modifier, this.dpValue, this.secondModifier, this.firstText, this.secondText, this.thirdText, this.buttonParams, this.onClick, this.onEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
