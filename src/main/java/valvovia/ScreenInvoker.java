/*
 * Kotlin two-argument function that redraws one composable during recomposition, using the stored
 * scope, title and action. Variant 0 renders the about screen's bottom layout, and any other value
 * renders the fatal player stub button. The Integer second argument is unboxed but not otherwise
 * used.
 */
package valvovia;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.PremierPlayerStubKt;
import one.premier.ui.about.handheld.impl.ui.view.AboutViewKt;

public final class ScreenInvoker implements Function2 {
    public final int variant;
    /**
     * Change-tracking flags passed in by the original composable call; they are reused on each
     * restart.
     */
    public final int changed;
    public final Function0 action;
    public final BoxScope scope;
    public final String title;

    public ScreenInvoker(BoxScope boxScope, String title, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.scope = boxScope;
        this.title = title;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing in 1 sets the lowest flag bit before the flags are recomputed for the
                // restarted call, so a stored 6 becomes 7. The same recomputation happens in the
                // default branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AboutViewKt.bottomLayout(this.scope, this.title, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PremierPlayerStubKt.FatalPlayerStubButton(this.scope, this.title, this.action, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
