/*
 * Chooses which back stack entry an animated navigation slot renders, then renders it. The given
 * entry is kept when NavHostKt's accessor for isInPredictiveBack returns true or the transition's
 * current state is currentEntry; otherwise it is kept only if present in
 * backStackEntriesToDispose, and when absent nothing is drawn.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.NavHostKt
import androidx.navigation.compose.d_2

class NavHostContentLambda(
    private val transitionState: SeekableTransitionState<NavBackStackEntry>,
    private val currentEntry: NavBackStackEntry,
    private val saveableStateHolder: SaveableStateHolder,
    private val isInPredictiveBack: MutableState<Boolean>,
    private val backStackEntriesToDispose: State<List<NavBackStackEntry?>>
){
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        var correctContent: NavBackStackEntry? = entry
        val isTransitioningInto = transitionState.currentState == currentEntry
        if (!NavHostKt.`_access$NavHost$lambda$11`(isInPredictiveBack) && !isTransitioningInto) {
            // take the last matching entry from the list, or none
            val entries = NavHostKt.`_access$NavHost$lambda$17`(backStackEntriesToDispose)
            // Matching is by equality, so the result is an entry equal to entry, or null.
            correctContent = entries.lastOrNull { it == entry }
        }
        correctContent?.let {
            // The fixed key with tracked set to true lets recomposition reuse one lambda for this
            // group; LocalOwnersProvider then runs it with the chosen entry and
            // saveableStateHolder.
            val content = rememberComposableLambda(-1263531443, true, d_2(it, scope))
            @Suppress("UNCHECKED_CAST")
            LocalOwnersProvider(
                it,
                saveableStateHolder,
                content as @Composable () -> Unit
            )
        }
    }
}
