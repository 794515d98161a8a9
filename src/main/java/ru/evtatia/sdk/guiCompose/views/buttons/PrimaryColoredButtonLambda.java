/*
 * Replays a PrimaryColoredButtonView_WMdw5o4 call from captured arguments. invoke discards the
 * mask it receives, forces the lowest bit into the stored changedBits, normalizes them with
 * updateChangedFlags, and forwards defaultBits unchanged so the replay sees the same defaults
 * mask.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryColoredButtonLambda implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final boolean isLoading;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * contentColor and backgroundColor are kept as long values and forwarded in that order.
     */
    public final long contentColor;
    public final long backgroundColor;
    public final int changedBits;
    /**
     * Defaults mask of the first call, passed as the call's last argument.
     */
    public final int defaultBits;

    public PrimaryColoredButtonLambda(String text, Modifier modifier, boolean isLoading, boolean enabled, Function0 onClick, long contentColor, long backgroundColor, int changedBits, int defaultBits) {
        this.text = text;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.enabled = enabled;
        this.onClick = onClick;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 turns a stored 0 into 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ButtonsKt.PrimaryColoredButtonView_WMdw5o4(this.text, this.modifier, this.isLoading, this.enabled, this.onClick, this.contentColor, this.backgroundColor, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
