/*
 * Restart lambda that calls NoticeView again with the snackbar data and three colors captured at
 * construction, so the notice can be recomposed later with the same inputs.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeSnackbarContent implements Function2<Composer, Integer, Unit> {
    public final SnackbarData data;
    public final long background;
    public final long border;
    public final long contentColor;
    public final int changedFlags;

    public NoticeSnackbarContent(SnackbarData data, long background, long border, long contentColor, int changedFlags) {
        this.data = data;
        this.background = background;
        this.border = border;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // The integer argument of this call is ignored. The captured flags get their lowest bit
        // set (0 becomes 1, 6 becomes 7) and are normalized by updateChangedFlags before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NoticeKt.NoticeView(data, background, border, contentColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
