/*
 * Replays one HeaderPlayerOrganism call. The constructor captures two modifiers, an events
 * listener, a State, two strings, a flag, a float and two masks. Invoke forwards them with the
 * Composer it receives.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener;
import one.premier.features.player.ui.header.HeaderPlayerOrganismKt;

public final class HeaderPlayerComposable implements Function2 {
    public final Modifier modifier;
    public final Modifier secondModifier;
    public final HeaderPlayerUiEventsListener listener;
    public final State state;
    public final String text;
    public final String secondText;
    public final boolean flag;
    public final float value;
    /**
     * Change mask; invoke ORs in 1 before updateChangedFlags, turning 8 into 9.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the final argument.
     */
    public final int defaults;

    public HeaderPlayerComposable(Modifier modifier, Modifier secondModifier, HeaderPlayerUiEventsListener headerPlayerUiEventsListener, State state, String text, String secondText, boolean flag, float value, int changed, int defaults) {
        this.modifier = modifier;
        this.secondModifier = secondModifier;
        this.listener = headerPlayerUiEventsListener;
        this.state = state;
        this.text = text;
        this.secondText = secondText;
        this.flag = flag;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed only to check that it is a non-null Integer; its value is
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments keep the constructor's order, so the two modifiers and the two strings must
        // not be swapped when editing.
        HeaderPlayerOrganismKt.HeaderPlayerOrganism(this.modifier, this.secondModifier, this.listener, this.state, this.text, this.secondText, this.flag, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
