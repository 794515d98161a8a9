/*
 * Serves as a restart lambda for the active avatar composables. It keeps one call's arguments and
 * its changed and defaults masks, and when invoked with a Composer it calls the same view again
 * with them. Kind 0 re-enters AvatarActiveLargeView, and any other kind re-enters
 * AvatarActiveDefaultView.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AvatarActiveContent implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * This is the changed mask from the original call. On replay, bit 1 is ORed in and the result
     * is passed through updateChangedFlags.
     */
    public final int changed;
    /**
     * This is the defaults mask from the original call. It is forwarded unchanged, so defaulted
     * parameters stay defaulted.
     */
    public final int defaults;

    public AvatarActiveContent(int changed, int defaults, int kind, Modifier modifier, String text, Function0 onClick) {
        this.kind = kind;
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
                // The int given to invoke is cast but not used; only the stored masks reach the
                // view.
                AvatarsKt.AvatarActiveLargeView(this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarsKt.AvatarActiveDefaultView(this.text, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
