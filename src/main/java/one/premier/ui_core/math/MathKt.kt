/*
 * Converts Float degrees to radians, so 90f / 180 * pi is about 1.5708.
 */
package one.premier.ui_core.math

import kotlin.math.PI

public const val DEG_180: Float = 180f

public fun Float.toRadian(): Float = (this / DEG_180) * PI.toFloat()
