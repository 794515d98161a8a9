/*
 * Replays a call to InformersKt.InformerView_bogVsAg with the title, modifier, description, icon,
 * two colors, enabled flag and click callback stored at construction, supplying only the Composer
 * at call time. Unlike InformerLambda it also keeps extraFlags and forwards it unchanged as the
 * final argument, and its enabled flag comes after the colors in both the constructor and the
 * call.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InformerViewLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String description;
    public final Painter icon;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int extraFlags;

    public InformerViewLambda(String title, Modifier modifier, String description, Painter painter, long backgroundColor, long contentColor, boolean enabled, Function0 function0, int changed, int extraFlags) {
        this.title = title;
        this.modifier = modifier;
        this.description = description;
        this.icon = painter;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.onClick = function0;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Same flag derivation as the other restart lambdas here: bit 0 is ORed into changed
        // before updateChangedFlags, independent of the Int passed to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InformersKt.InformerView_bogVsAg(this.title, this.modifier, this.description, this.icon, this.backgroundColor, this.contentColor, this.enabled, this.onClick, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
