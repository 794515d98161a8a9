/*
 * Lists the fixed sizes an icon placeholder may take, with each enum entry carrying its size in
 * dp.
 */
package one.premier.ui.v3_1.mobile.atoms.icon_placeholder

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IconPlaceholderProperties {

    enum class Size(
        val size: Dp
    ) {
        DP80(80.dp),
        DP40(40.dp),
        DP32(32.dp),
        DP24(24.dp),
        DP16(16.dp),
        DP14(14.dp),
    }
}
