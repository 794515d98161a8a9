/*
 * Serves as a restart lambda for AvatarBaseView. It stores every argument of one call, from the
 * painter and text through text size, color and style to the badge color, painter, size and click
 * callback, along with that call's changed and defaults masks. Invoking it with a Composer calls
 * AvatarBaseView again with the same values, so the view can be recomposed on its own.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AvatarContent implements Function2 {
    public final Painter painter;
    public final String text;
    public final Modifier placeholderModifier;
    public final float textSize;
    /**
     * textColor and badgeColor hold Compose colors in their packed long form.
     */
    public final long textColor;
    public final TextStyle textStyle;
    public final long badgeColor;
    public final Painter badgePainter;
    public final float badgeSize;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public AvatarContent(Painter painter, String text, Modifier placeholderModifier, float textSize, long textColor, TextStyle textStyle, long badgeColor, Painter badgePainter, float badgeSize, Function0 onClick, int changed, int defaults) {
        this.painter = painter;
        this.text = text;
        this.placeholderModifier = placeholderModifier;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textStyle = textStyle;
        this.badgeColor = badgeColor;
        this.badgePainter = badgePainter;
        this.badgeSize = badgeSize;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int given to invoke is ignored. The changed mask has its low bit set and goes
        // through updateChangedFlags, while defaults is passed as stored.
        AvatarsKt.AvatarBaseView(this.painter, this.text, this.placeholderModifier, this.textSize, this.textColor, this.textStyle, this.badgeColor, this.badgePainter, this.badgeSize, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
