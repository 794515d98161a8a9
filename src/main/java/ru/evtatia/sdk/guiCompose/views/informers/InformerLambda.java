/*
 * Captures every argument of InformersKt.Informer_WMdw5o4 (title, modifier, description, icon
 * painter, enabled flag, background and content colors, click callback and changed mask) and
 * replays that call when invoked with a Composer, in the (Composer, Int) shape Compose uses to
 * restart a scope.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InformerLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String description;
    public final Painter icon;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    public final int changed;

    public InformerLambda(String str, Modifier modifier, String str2, Painter painter, boolean z, long j, long j2, Function0 function0, int i) {
        this.title = str;
        this.modifier = modifier;
        this.description = str2;
        this.icon = painter;
        this.enabled = z;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the stored mask with bit 0 set, passed through updateChangedFlags;
        // the Int argument is only unboxed, so a non-Integer throws a ClassCastException.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InformersKt.Informer_WMdw5o4(this.title, this.modifier, this.description, this.icon, this.enabled, this.backgroundColor, this.contentColor, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
