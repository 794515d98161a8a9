/*
 * Sets the passed flag to true first, then pops the controller's current back stack entry.
 */
package one.premier.preview.v3.widget.tooltip

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal suspend fun DismissTooltipEffect(
    state: MutableState<Boolean>,
    controller: NavController
) {
    state.value = true
    controller.popBackStack()
}
