/*
 * Builds the ContentTransform for each navigation transition. If the departing entry is in the
 * collection that NavHostKt derives from backStackState, it computes a z-index for the target
 * entry and uses the provider lambdas for enter, exit and size. Otherwise it uses no animation.
 * transitionProgress is shared state keyed by entry id, carrying z-index values from one
 * transition to the next.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt

class NavTransitionLambda(
    private val transitionProgress: MutableMap<String, Float>,
    private val navigator: ComposeNavigator,
    private val enterProvider: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition,
    private val exitProvider: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition,
    private val sizeProvider: (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform,
    private val backStackState: State<Collection<NavBackStackEntry>>,
    private val popState: MutableState<Boolean>,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ContentTransform {

    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ContentTransform {
        val currentState = transitionScope.initialState.takeIf {
            it in NavHostKt.`access$NavHost$lambda$17`(backStackState)
        }

        return if (currentState != null) {
            // The departing entry's value defaults to 0 the first time it is seen. Forward
            // navigation from 0 gives the target 1, and a pop from an entry at 1 gives the target
            // 0.
            var modifier = transitionProgress.getOrPut(transitionScope.initialState.id) { 0f }
            // When initial and target have the same id, the z-index is carried over unchanged.
            if (transitionScope.targetState.id != transitionScope.initialState.id) {
                // Forward navigation raises the z-index, a pop lowers it
                if (!navigator.isPop.value && !NavHostKt.`access$NavHost$lambda$11`(popState)) {
                    modifier += 1f
                } else {
                    modifier -= 1f
                }
            }
            // Stored under the target's id so the next transition starting from this entry
            // continues from this value.
            transitionProgress[transitionScope.targetState.id] = modifier
            ContentTransform(
                targetContentEnter = enterProvider(transitionScope),
                initialContentExit = exitProvider(transitionScope),
                targetContentZIndex = modifier,
                sizeTransform = sizeProvider(transitionScope)
            )
        } else {
            // A departing entry not in the collection gets neither an enter nor an exit animation.
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}
