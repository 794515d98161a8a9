/*
 * Serves as a restart lambda for the plain avatar views. It stores the painter, text, modifier and
 * the call's changed and defaults masks, and replays the call when invoked with a Composer. The
 * constructor overload fixes the target. The (Painter, String, Modifier, ...) form sets kind 0 and
 * replays AvatarLargeView. The (String, Modifier, Painter, ...) form sets kind 1 and replays
 * AvatarDefaultView.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarViewContent implements Function2 {
    /**
     * The constructor fixes this value. The two overloads differ only in argument order, and that
     * order is what selects the kind.
     */
    public final int kind;
    public final Painter painter;
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AvatarViewContent(Painter painter, String text, Modifier modifier, int changed, int defaults) {
        kind = 0;
        this.painter = painter;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public AvatarViewContent(String text, Modifier modifier, Painter painter, int changed, int defaults) {
        kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.painter = painter;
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
                // Both branches set the low bit of the stored changed mask and run it through
                // updateChangedFlags; the int given to invoke is ignored.
                AvatarsKt.AvatarLargeView(this.painter, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarsKt.AvatarDefaultView(this.text, this.modifier, this.painter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
