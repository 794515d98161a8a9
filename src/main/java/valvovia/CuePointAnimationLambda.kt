/*
 * Two suspend helpers flip a caller-owned visibility flag: the hide path writes false and the show
 * path writes true.
 */
package valvovia

import androidx.compose.runtime.MutableState

@Suppress("FunctionNaming")
private object CuePointAnimationLambda {
    @Suppress("Unused")
    suspend fun launchHideAnimation(
        visible: MutableState<Boolean>,
    ) {
        visible.value = false
    }

    @Suppress("Unused")
    suspend fun launchShowAnimation(
        visible: MutableState<Boolean>,
    ) {
        visible.value = true
    }
}
