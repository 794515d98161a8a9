/*
 * Holds the simple button's fixed 40dp size, its focus scale and its null-icon error message as
 * one immutable BaseTokens singleton.
 */
package one.premier.ui_tv.molecules.buttonsimple

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens

@Immutable
object ButtonSimpleTokens: BaseTokens {

    @Stable
    val SIMPLE_SIZE: Dp = 40.dp

    @Stable
    private val FOCUSED_SIZE: Dp = 44.dp

    @Stable
    val ICON_NULL_ERROR = generateNullParamError("Icon", "Default", "Disabled")

    const val FOCUSED_SCALE: Float = 1.1f

    @Stable
    fun size(isFocused: Boolean) = when (isFocused) {
        true -> FOCUSED_SIZE
        false -> SIMPLE_SIZE
    }
}
