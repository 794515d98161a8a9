/*
 * Function2 that re-invokes PromoCard with the arguments captured at construction, plus the
 * composer it is called with. Those arguments are the modifier, highlight flag, title, corner
 * radius, three labels, subtitle and click callback. The captured values never change, so repeated
 * calls pass the same card arguments. Only the composer and the flags built from $$changed vary
 * between calls.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import gpm.tnt_premier.objects.feed.CardLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.promo.PromoCardKt;

public final class PromoCardLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $highlighted;
    public final Function0 $onClick;
    public final CardLabel $primaryLabel;
    public final CardLabel $secondaryLabel;
    public final CardLabel $tertiaryLabel;
    public final String $title;
    public final float $cornerRadius;
    public final int $$changed;
    public final String $subtitle;

    public PromoCardLambda(final Modifier $modifier, final boolean $highlighted, final String $title, final float $cornerRadius, final CardLabel $primaryLabel, final CardLabel $secondaryLabel, final CardLabel $tertiaryLabel, final String $subtitle, final Function0 $onClick, final int $$changed) {
        this.$modifier = $modifier;
        this.$highlighted = $highlighted;
        this.$title = $title;
        this.$cornerRadius = $cornerRadius;
        this.$primaryLabel = $primaryLabel;
        this.$secondaryLabel = $secondaryLabel;
        this.$tertiaryLabel = $tertiaryLabel;
        this.$subtitle = $subtitle;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)(Object)changedArg).intValue();
        // ORing in bit 0 marks the call as forced before updateChangedFlags adjusts the stored
        // flags for re-invocation.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        PromoCardKt.PromoCard(this.$modifier, this.$highlighted, this.$title, this.$cornerRadius, this.$primaryLabel, this.$secondaryLabel, this.$tertiaryLabel, this.$subtitle, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
