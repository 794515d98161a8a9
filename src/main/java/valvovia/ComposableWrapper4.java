/*
 * Holds the arguments of a composable call and replays them when Compose invokes it with a
 * Composer and a changed value. Kinds 0 and 1 hold three Function2 slots, a TextStyle and two
 * longs, and pass them to SnackbarKt.b or SnackbarKt.a. Kind 2 holds text, Restrictions, a
 * Modifier and a Function5 content lambda, and passes them to RestrictionKt.a. The untyped fields
 * first to fourth are cast back according to kind, so the constructor used has to match the kind
 * it sets.
 */
package valvovia;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import one.premier.features.player.data.Restrictions;
import one.premier.features.player.restriction.RestrictionKt;

public final class ComposableWrapper4 implements Function2 {
    /**
     * Selects the target call in invoke; any value other than 0 or 1 takes the restriction branch.
     */
    public final int kind;
    /**
     * Generic argument slots whose real type depends on kind, as the casts in invoke show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final long firstLong;
    public final long secondLong;
    /**
     * Changed-flags mask captured with the arguments; invoke forwards this mask, not the value
     * Compose passes in.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The forwarded mask always has its lowest bit set before updateChangedFlags, so a stored
        // 6 becomes 7 and a stored 7 stays 7.
        switch (kind) {
            case 0: {
                Function2 firstSlot = (Function2) first;
                Function2 secondSlot = (Function2) second;
                Function2 thirdSlot = (Function2) third;
                TextStyle textStyle = (TextStyle) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float snackbarDimension = SnackbarKt.a;
                SnackbarKt.b(firstSlot, secondSlot, thirdSlot, textStyle, this.firstLong, this.secondLong, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 firstSlot = (Function2) first;
                Function2 secondSlot = (Function2) second;
                Function2 thirdSlot = (Function2) third;
                TextStyle textStyle = (TextStyle) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float snackbarDimension = SnackbarKt.a;
                // Same arguments as case 0; only the called function differs.
                SnackbarKt.a(firstSlot, secondSlot, thirdSlot, textStyle, this.firstLong, this.secondLong, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) first;
                Restrictions restriction = (Restrictions) second;
                Modifier modifier = (Modifier) third;
                Function5 content = (Function5) fourth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the two longs go to the first and third parameters, not side by side as in
                // the snackbar calls.
                RestrictionKt.a(this.firstLong, text, this.secondLong, restriction, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the snackbar arguments in field order; kind 0 later calls SnackbarKt.b and kind 1
     * calls SnackbarKt.a.
     */
    public ComposableWrapper4(Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, TextStyle textStyle, long firstLong, long secondLong, int changed, int kind) {
        this.kind = kind;
        this.first = firstSlot;
        this.second = secondSlot;
        this.third = thirdSlot;
        this.fourth = textStyle;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2 and puts text, restrictions, modifier and content into first to fourth,
     * matching the casts in the default branch.
     */
    public ComposableWrapper4(long firstLong, String text, long secondLong, Restrictions restrictions, Modifier modifier, Function5 content, int changed) {
        this.kind = 2;
        this.firstLong = firstLong;
        this.first = text;
        this.secondLong = secondLong;
        this.second = restrictions;
        this.third = modifier;
        this.fourth = content;
        this.changed = changed;
    }
}
