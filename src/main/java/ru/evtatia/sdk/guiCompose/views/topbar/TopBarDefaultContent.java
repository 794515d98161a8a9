/*
 * Re-invokes the title-based top bar with the arguments captured at construction, choosing the
 * inverse style for variant 0 and the default style for any other value. Title, modifier, icon,
 * subtitle, click callback, content slot, both colours and the enabled flag are passed back in the
 * order stored. The repeated call reproduces the first one apart from the forced changed bit.
 */
package ru.evtatia.sdk.guiCompose.views.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarDefaultContent implements Function2 {
    public final long backgroundColor;
    public final Function3 content;
    public final long contentColor;
    public final boolean enabled;
    public final Painter icon;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final String subtitle;
    // 0 re-invokes the inverse top bar, anything else the default one
    public final int variant;
    public final int changed;
    public final int defaults;
    public final String title;

    /**
     * Arguments are stored in the same order the top bar functions take them, with variant last.
     * The constructor does no checking, so null or mismatched values surface only when invoke
     * runs.
     */
    public TopBarDefaultContent(String title, Modifier modifier, Painter icon, String subtitle, Function0 onClick, Function3 content, long backgroundColor, long contentColor, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // ORing 1 into changed sets the force bit, so a stored 4 becomes 5 before
                // updateChangedFlags. The defaults mask is reused, so defaulted parameters stay
                // defaulted.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarKt.TopBarDefaultInverse_wqdebIU(this.title, this.modifier, this.icon, this.subtitle, this.onClick, this.content, this.backgroundColor, this.contentColor, this.enabled, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) flags).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarKt.TopBarDefault_wqdebIU(this.title, this.modifier, this.icon, this.subtitle, this.onClick, this.content, this.backgroundColor, this.contentColor, this.enabled, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
