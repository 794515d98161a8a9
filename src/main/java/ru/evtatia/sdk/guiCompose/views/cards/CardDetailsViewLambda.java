/*
 * Re-runs the card details composable with a fixed set of captured arguments. invoke receives a
 * Composer, drops its integer argument, and forwards every stored value to CardDetailsView_o_bnbtE
 * along with that Composer. The fields are set once in the constructor and never change, so each
 * call repeats the same arguments.
 */
package ru.evtatia.sdk.guiCompose.views.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardDetailsViewLambda implements Function2 {
    public final long backgroundColor;
    public final Modifier modifier;
    public final long textColor;
    public final String title;
    public final String subtitle;
    public final Painter icon;
    public final boolean selected;
    /**
     * invoke sets bit 0 of these flags and passes the result through updateChangedFlags before
     * calling the composable.
     */
    public final int changedFlags;
    /**
     * Forwarded as is, unlike changedFlags.
     */
    public final int extraFlags;

    public CardDetailsViewLambda(long backgroundColor, Modifier modifier, long textColor, String title, String subtitle, Painter icon, boolean selected, int changedFlags, int extraFlags) {
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.textColor = textColor;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Value is unused; the read only makes sure CardDetailsViewKt is initialized.
        float iconSize = CardDetailsViewKt.iconSize;
        // The second argument of invoke is unboxed but unused, so only the captured flags decide
        // what is sent on. For example, changedFlags 4 becomes 5 here before updateChangedFlags
        // adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CardDetailsViewKt.CardDetailsView_o_bnbtE(this.backgroundColor, this.modifier, this.textColor, this.title, this.subtitle, this.icon, this.selected, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
