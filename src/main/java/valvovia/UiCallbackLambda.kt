/*
 * Groups thirty stateless single-argument callbacks selected by kind, each exposed once as a
 * shared instance in the companion. They cover context unwrapping, navigation helpers, view-tree
 * walking, weak-reference checks, paging accessor updates, scroll-capture candidate metrics and
 * several constant or no-op results. Each branch casts p1 to the type it expects, so passing the
 * wrong type throws ClassCastException.
 */
package valvovia

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import androidx.core.view.children
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.PopUpToBuilder
import androidx.paging.AccessorState
import androidx.paging.LoadType
import com.segment.analytics.kotlin.core.utilities.FileUtils
import com.yandex.div2.DivEvaluableType
import java.lang.ref.WeakReference
import kotlinx.coroutines.TimeoutCancellationException

class UiCallbackLambda(
    // selects which callback body invoke() runs
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns null for contexts that are not wrappers, which ends a walk up the wrapper chain.
        0 -> (p1 as Context).let { (it as? ContextWrapper)?.baseContext }
        1 -> (p1 as Context) as? Activity
        // Throws NullPointerException for a destination without a route.
        2 -> (p1 as NavDestination).route!!
        3 -> (p1 as NavBackStackEntry).id
        // The builder is left unchanged, so these three kinds keep its default options.
        4, 5, 6 -> {
                p1 as PopUpToBuilder
                Unit
            }
        // Returns null at the top of the hierarchy or when the parent is not a View.
        7 -> (p1 as View).parent as? View
        8 -> Navigation.getViewNavController(p1 as View)
        9 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
        // True once the referent has been collected, so callers can drop cleared references.
        10, 11 -> (p1 as WeakReference<*>).get() == null
        12 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }
        13 -> {
                val layout = p1 as PopupLayout
                // the popup is only repositioned while it is attached to a window
                if (layout.isAttachedToWindow) {
                    layout.updatePosition()
                }
                Unit
            }
        14 -> {
                p1 as Context
                // The context is ignored, and every call returns a new empty list.
                emptyList<Any?>()
            }
        // Null gives false, since a type test on null fails.
        15 -> p1 is DivEvaluableType
        16 -> {
                (p1 as AccessorState<*, *>).refreshAllowed = true
                Unit
            }
        17 -> {
                val holder = p1 as AccessorState<*, *>
                val state = AccessorState.BlockState.REQUIRES_REFRESH
                // Both directions receive the same REQUIRES_REFRESH state.
                holder.setBlockState(LoadType.APPEND, state)
                holder.setBlockState(LoadType.PREPEND, state)
                Unit
            }
        18 -> (p1 as AccessorState<*, *>).computeLoadStates()
        // Yields null when no REFRESH request is pending or when the first such request has no
        // paging state.
        19 -> (p1 as AccessorState<*, *>).pendingRequests
                .firstOrNull { it.loadType == LoadType.REFRESH }
                ?.pagingState
        20 -> (p1 as ScrollCaptureCandidate).depth
        21 -> (p1 as ScrollCaptureCandidate).getViewportBounds.height
        22 -> {
                p1 as SemanticsNode
                false
            }
        23 -> {
                p1 as IntSize
                false
            }
        // The argument is neither cast nor read.
        24 -> null
        25 -> FileUtils.removeFileExtension(p1 as String)
        26 -> {
                p1 as List<*>
                Unit
            }
        27 -> {
                p1 as ImeAction
                Unit
            }
        // Null for a plain View; a ViewGroup with no children gives an empty iterator.
        28 -> ((p1 as View) as? ViewGroup)?.children?.iterator()
        else -> p1 as TimeoutCancellationException
    }
    /**
     * Exactly one shared instance per kind, from 0 to 29. Kind 29 falls into the else branch,
     * which only casts p1 and returns it.
     */
    companion object {
        @JvmField val UNWRAP_BASE_CONTEXT = UiCallbackLambda(0)
        @JvmField val FIND_ACTIVITY = UiCallbackLambda(1)
        @JvmField val DESTINATION_ROUTE = UiCallbackLambda(2)
        @JvmField val BACK_STACK_ENTRY_ID = UiCallbackLambda(3)
        @JvmField val POP_UP_TO_NOOP_4 = UiCallbackLambda(4)
        @JvmField val POP_UP_TO_NOOP_5 = UiCallbackLambda(5)
        @JvmField val POP_UP_TO_NOOP_6 = UiCallbackLambda(6)
        @JvmField val VIEW_PARENT = UiCallbackLambda(7)
        @JvmField val VIEW_NAV_CONTROLLER = UiCallbackLambda(8)
        @JvmField val SET_LAUNCH_SINGLE_TOP = UiCallbackLambda(9)
        @JvmField val WEAK_REF_CLEARED_10 = UiCallbackLambda(10)
        @JvmField val WEAK_REF_CLEARED_11 = UiCallbackLambda(11)
        @JvmField val INVOKE_FUNCTION0 = UiCallbackLambda(12)
        @JvmField val UPDATE_POPUP_POSITION = UiCallbackLambda(13)
        @JvmField val EMPTY_CONTEXT_LIST = UiCallbackLambda(14)
        @JvmField val IS_DIV_EVALUABLE = UiCallbackLambda(15)
        @JvmField val PAGING_MARK_REFRESHED = UiCallbackLambda(16)
        @JvmField val PAGING_LOAD_BOTH = UiCallbackLambda(17)
        @JvmField val PAGING_GET_STATE = UiCallbackLambda(18)
        @JvmField val PAGING_FIND_REFRESH_REQUEST = UiCallbackLambda(19)
        @JvmField val CANDIDATE_DEPTH = UiCallbackLambda(20)
        @JvmField val CANDIDATE_VIEWPORT_HEIGHT = UiCallbackLambda(21)
        @JvmField val SEMANTICS_FALSE = UiCallbackLambda(22)
        @JvmField val INT_SIZE_FALSE = UiCallbackLambda(23)
        @JvmField val NULL_VALUE = UiCallbackLambda(24)
        @JvmField val FILE_NAME_WITHOUT_EXTENSION = UiCallbackLambda(25)
        @JvmField val LIST_UNIT = UiCallbackLambda(26)
        @JvmField val IME_ACTION_UNIT = UiCallbackLambda(27)
        @JvmField val VIEW_CHILDREN_ITERATOR = UiCallbackLambda(28)
        @JvmField val TIMEOUT_EXCEPTION_IDENTITY = UiCallbackLambda(29)
    }
}
