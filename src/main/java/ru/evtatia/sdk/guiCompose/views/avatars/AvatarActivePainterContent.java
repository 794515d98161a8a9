/*
 * Serves as a restart lambda for the painter-based active avatar views. It holds a painter, text,
 * modifier, click callback and the call's changed and defaults masks, and replays the call when a
 * Composer invokes it. The branch mapping is the reverse of AvatarActiveContent: kind 0 replays
 * AvatarActiveDefaultView and any other kind replays AvatarActiveLargeView. A kind value therefore
 * has to be chosen for this class specifically.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AvatarActivePainterContent implements Function2 {
    public final int kind;
    public final Painter painter;
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Unlike AvatarActiveContent, kind is the last constructor parameter here, after changed and
     * defaults.
     */
    public AvatarActivePainterContent(Painter painter, String text, Modifier modifier, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.painter = painter;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the low bit of changed before calling updateChangedFlags and
                // pass defaults through as stored.
                AvatarsKt.AvatarActiveDefaultView(this.painter, this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarsKt.AvatarActiveLargeView(this.painter, this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
