/*
 * Function2 that replays a SettingsItemTarget composable with stored arguments when Compose calls
 * it with a Composer and an Integer. Kind 0 expects content to be a TextResource and calls the
 * profile help version; any other kind expects a String and calls the common components version.
 * Both branches pass the same modifier, paddings, text style, icon size and click handler, and
 * both return Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.shared.common.resources.TextResource;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.organism.SettingsItemTargetKt;

public final class SettingsItemTargetContent implements Function2 {
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final TextStyle textStyle;
    public final float iconSize;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed to the composable unchanged, while changedFlags is adjusted first in invoke.
     */
    public final int changedMask;

    public SettingsItemTargetContent( Object obj, Modifier modifier, float horizontalPadding,
            float verticalPadding, TextStyle textStyle, float iconSize, Function0 onClick,
            int changedFlags, int changedMask, int i) {
        this.kind = i;
        this.content = obj;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.textStyle = textStyle;
        this.iconSize = iconSize;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                TextResource textResource = (TextResource) this.content;
                ((Integer) obj2).intValue();
                // Sets the lowest bit before updateChangedFlags; for example, changedFlags 6
                // becomes 7.
                int update = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsItemTargetKt.SettingsItemTarget_vS_G5_k(textResource, this.modifier, this.horizontalPadding, this.verticalPadding, this.textStyle, this.iconSize, this.onClick, (Composer) obj, update, this.changedMask);
                return Unit.INSTANCE;
            default:
                // A TextResource stored with a kind other than 0 would fail this cast with
                // ClassCastException.
                String string = (String) this.content;
                ((Integer) obj2).intValue();
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemTargetKt.SettingsItemTarget_vS_G5_k(string, this.modifier, this.horizontalPadding, this.verticalPadding, this.textStyle, this.iconSize, this.onClick, (Composer) obj, update2, this.changedMask);
                return Unit.INSTANCE;
        }
    }
}
