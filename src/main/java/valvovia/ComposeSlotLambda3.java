/*
 * Restarts one of five composables that each take a modifier, a content slot, changed flags and
 * default flags. An instance captures those arguments once, and each invoke call, made with a
 * Composer and an integer, replays the captured call on that Composer. The variant field picks the
 * target, and every branch passes the same captured values, so only the callee differs.
 */
package valvovia;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.renritec.adsdk.ui.mobile.internal.uikit.SmallLabelKt;

public final class ComposeSlotLambda3 implements Function2 {
    // Selects which composable this lambda re-invokes.
    public final int variant;
    /**
     * These are captured arguments, and the same modifier and content reach the callee each time
     * invoke runs.
     */
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    /**
     * Passed through unchanged to the callee on every invoke.
     */
    public final int defaults;

    public ComposeSlotLambda3(Modifier modifier, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 3 map to the toolbar provider, the default menu providers,
        // SelectionContainer and SimpleLayout; any other value, negative included, falls to
        // SmallLabel.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored changed flags get bit 0 set before updateChangedFlags is applied, so
                // a stored 6 goes in as 7; the integer argument is read but plays no part in the
                // call.
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(this.modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectionContainerKt.SelectionContainer(this.modifier, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SimpleLayoutKt.SimpleLayout(this.modifier, this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int labelFlags = SmallLabelKt.labelFlags;
                SmallLabelKt.SmallLabel(this.modifier, this.content, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
