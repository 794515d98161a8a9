/*
 * Fixed spacing sizes in Compose Dp for shared layouts; each value is twice its number suffix in
 * dp, so x8 is 16.dp and x40 is 80.dp.
 */
package one.premier.ui_core.atoms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Padding {
    val x0: Dp = 0.dp
    val x1: Dp = 2.dp
    val x2: Dp = 4.dp
    val x3: Dp = 6.dp
    val x4: Dp = 8.dp
    val x5: Dp = 10.dp
    val x6: Dp = 12.dp
    val x8: Dp = 16.dp
    val x10: Dp = 20.dp
    val x12: Dp = 24.dp
    val x14: Dp = 28.dp
    val x16: Dp = 32.dp
    val x18: Dp = 36.dp
    val x20: Dp = 40.dp
    val x24: Dp = 48.dp
    val x26: Dp = 52.dp
    val x28: Dp = 56.dp
    val x30: Dp = 60.dp
    val x40: Dp = 80.dp
}
