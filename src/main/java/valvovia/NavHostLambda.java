/*
 * Runs one of three no-argument actions over the held State, chosen by variant. Variant 0 creates
 * a d_2, passes it to the function held in the state and returns it. Variant 1 filters the back
 * stack read from the state. Any other variant calls the held function and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.State;
import androidx.constraintlayout.compose.d_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavHostKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavHostLambda extends Lambda implements Function0 {
    public final int variant;
    public final State state;

    public NavHostLambda(int variant, State state) {
        super(0);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    d_2 constraintSet = new d_2();
                    ((Function1) this.state.getValue()).invoke(constraintSet);
                    // Returns the same object the state's function just received, so whatever that
                    // function set on it is kept.
                    return constraintSet;
                }
            case 1:
                {
                    // Keep only the entries whose destination uses the "composable" navigator
                    Iterable entries = (Iterable) NavHostKt._access$NavHost$lambda$15(this.state);
                    ArrayList list = new ArrayList<>();
                    for (Object entry : entries) {
                        // Compares navigator names exactly; the kept entries stay in back-stack
                        // order in a new list.
                        if (Intrinsics.areEqual(((NavBackStackEntry) entry).getDestination().getNavigatorName(),
                                "composable")) {
                            list.add(entry);
                        }
                    }
                    return list;
                }
            default:
                {
                    ((Function0) this.state.getValue()).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
