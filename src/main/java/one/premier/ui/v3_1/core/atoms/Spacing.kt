package one.premier.ui.v3_1.core.atoms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Maps named spacing tokens to fixed Dp values on a 4 dp step. Each public name's number times 4
 * gives its size: x2_5 is 2.5 × 4 = 10 dp, and x20 is 80 dp. Public getters return private
 * constants, so callers pick a step name rather than a raw value. The object has no x11, x14 or
 * x16 to x19.
 */
object Spacing {
    private val spacing0: Dp = 0.dp
    private val spacing1: Dp = 4.dp
    private val spacing2: Dp = 8.dp
    /**
     * The only half step, 10 dp, between x2 (8 dp) and x3 (12 dp).
     */
    private val spacing2Point5: Dp = 10.dp
    private val spacing3: Dp = 12.dp
    private val spacing4: Dp = 16.dp
    private val spacing5: Dp = 20.dp
    private val spacing6: Dp = 24.dp
    private val spacing7: Dp = 28.dp
    private val spacing8: Dp = 32.dp
    private val spacing9: Dp = 36.dp
    private val spacing10: Dp = 40.dp
    private val spacing12: Dp = 48.dp
    private val spacing13: Dp = 52.dp
    private val spacing15: Dp = 60.dp
    private val spacing20: Dp = 80.dp
    val x0: Dp get() = spacing0
    val x1: Dp get() = spacing1
    val x2: Dp get() = spacing2
    val x2_5: Dp get() = spacing2Point5
    val x3: Dp get() = spacing3
    val x4: Dp get() = spacing4
    val x5: Dp get() = spacing5
    val x6: Dp get() = spacing6
    val x7: Dp get() = spacing7
    val x8: Dp get() = spacing8
    val x9: Dp get() = spacing9
    val x10: Dp get() = spacing10
    val x12: Dp get() = spacing12
    val x13: Dp get() = spacing13
    val x15: Dp get() = spacing15
    val x20: Dp get() = spacing20
}
