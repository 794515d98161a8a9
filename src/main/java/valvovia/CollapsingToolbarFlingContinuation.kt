/*
 * Calls the toolbar state's suspending fling with null and zero.
 */
package valvovia

import me.onebone.toolbar.CollapsingToolbarState

suspend fun CollapsingToolbarState.collapsingToolbarFlingContinuation() {
    fling(null, 0f)
}
