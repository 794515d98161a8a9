/*
 * Compose restart lambda that re-invokes a DropdownMenu with the captured expanded flag, dismiss
 * callback, modifier, offset, scroll state, popup properties and content. kind 0 targets the
 * Material DropdownMenu and any other kind targets the Material 3 one; both receive the same
 * arguments in the same order.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent implements Function2 {
    public final Function3 content;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    /**
     * Menu offset kept in its packed long form and passed through unchanged.
     */
    public final long offset;
    /**
     * 0 picks androidx.compose.material; anything else picks androidx.compose.material3.
     */
    public final int kind ;
    public final int changed;
    /**
     * Second flag word, passed through to the menu as captured.
     */
    public final int changed2;
    public final ScrollState scrollState;
    public final PopupProperties properties;

    public DropdownMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties popupProperties, Function3 content, int changed, int changed2, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.scrollState = scrollState;
        this.properties = popupProperties;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read once before the switch, so both branches build their flags from the same stored
        // value.
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // Bit 0 forces the menu to recompose rather than skip; for example, changed 0
                // becomes 1 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AndroidMenu_androidKt.DropdownMenu_4kj__NE(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.content, composer, updateChangedFlags, this.changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PopupProperties popupProperties2 = androidx.compose.material3.AndroidMenu_androidKt.a;
                // Same forced-flag step as the Material branch, so both paths behave alike on
                // recomposition.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                androidx.compose.material3.AndroidMenu_androidKt.DropdownMenu_4kj__NE(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.content, composer2, updateChangedFlags2, this.changed2);
                return Unit.INSTANCE;
        }
    }
}
