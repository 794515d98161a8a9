/*
 * Callback that raises two shared flags and then asks the navigation controller to pop the given
 * back stack entry, with the stored inclusive flag and saved-state deque.
 */
package valvovia

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

public class PopUpToLambda(
    private val popped: Ref.BooleanRef,
    private val saved: Ref.BooleanRef,
    private val navController: NavController,
    private val inclusive: Boolean,
    private val savedStates: ArrayDeque<NavBackStackEntryState>,
) : Lambda<Unit>(1),
    Function1<NavBackStackEntry, Unit> {
    override fun invoke(entry: NavBackStackEntry) {
        // Ref holders let the creating code read both flags after this runs.
        this.popped.element = true
        this.saved.element = true
        this.navController.popEntryFromBackStack(entry, this.inclusive, this.savedStates)
    }
}
