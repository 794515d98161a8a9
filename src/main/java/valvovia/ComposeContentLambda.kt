package valvovia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.d_2
import androidx.navigation.compose.DialogHost
import androidx.navigation.compose.DialogNavigator

/**
 * kind selects how target is cast and composed; a target of another type throws
 * ClassCastException. argument is read only by kind 4.
 */
class ComposeContentLambda(
    private val target: Any?,
    private val argument: Int,
    private val kind: Int,
) {

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun invoke() {
        // Every kind outside 0 to 5 falls through to SharedTransitionScope content, so an unknown
        // kind still casts target.
        when (kind) {
            0 -> DialogHost(target as DialogNavigator)
            1 -> (target as ContentHolder).Content()
            2 -> LookaheadScope(target as @Composable LookaheadScope.() -> Unit)
            3 -> (target as Measurer).createDesignElements()
            // Here the argument is the carousel item index.
            4 -> (target as d_2).b?.invoke(argument)
            5 -> (target as PopupLayout).Content()
            else -> SharedTransitionScope(target as @Composable SharedTransitionScope.(Modifier) -> Unit)
        }
    }
}
