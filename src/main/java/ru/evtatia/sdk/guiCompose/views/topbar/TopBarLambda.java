/*
 * Re-invokes one of two alternative top bars, the text-based TopBarAlt or TopBarAltWithSlot, with
 * arguments captured at construction. Each constructor fixes the variant: the one taking a String
 * second text sets 0, and the one taking a Function3 slot sets 1. The shared content field holds
 * whichever was given, and invoke casts it back to that variant's type. The constructor chosen
 * therefore decides which top bar is called; neither call passes a defaults mask.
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

public final class TopBarLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Painter icon;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final boolean secondaryEnabled;
    public final Function3 start;
    public final int changed;
    // a String for variant 0, a Function3 otherwise
    public final Object content;
    public final String text;
    public final int variant;

    /**
     * Sets variant 0 and stores the String fourth argument in content; invoke later passes it to
     * TopBarAlt in the same position.
     */
    public TopBarLambda(String text, Modifier modifier, Painter icon, String content, Function0 onClick, Function3 start, long backgroundColor, long contentColor, boolean enabled, boolean secondaryEnabled, int changed) {
        this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.icon = icon;
        this.content = content;
        this.onClick = onClick;
        this.start = start;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.secondaryEnabled = secondaryEnabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int variant = this.variant;
        String str = this.text;
        Object content = this.content;
        switch (variant) {
            case 0:
                String str2 = (String) content;
                Composer composer = (Composer) obj;
                ((Integer) flags).getClass();
                // changed | 1 sets the force bit before updateChangedFlags, so changed 8 becomes 9
                // and the top bar runs its body instead of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarKt.TopBarAlt(str, this.modifier, this.icon, str2, this.onClick, this.start, this.backgroundColor, this.contentColor, this.enabled, this.secondaryEnabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Function3 function3 = (Function3) content;
                Composer composer2 = (Composer) obj;
                ((Integer) flags).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here text moves to the third position, and the Function3 from content becomes
                // the slot after start, matching the order of the second constructor's parameters.
                TopBarKt.TopBarAltWithSlot(this.modifier, this.icon, str, this.onClick, this.start, function3, this.backgroundColor, this.contentColor, this.enabled, this.secondaryEnabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1 so invoke takes the slot branch. Content holds the Function3 slot, which the
     * cast in that branch relies on.
     */
    public TopBarLambda(Modifier modifier, Painter icon, String text, Function0 onClick, Function3 start, Function3 content, long backgroundColor, long contentColor, boolean enabled, boolean secondaryEnabled, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.start = start;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.secondaryEnabled = secondaryEnabled;
        this.changed = changed;
    }
}
