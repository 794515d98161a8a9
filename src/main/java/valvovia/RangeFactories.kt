@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import kotlin.ranges.OpenEndRange
import kotlin.ranges.a_2
import kotlin.ranges.b_2

/**
 * Both endpoints are in the range.
 */
public operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> =
    b_2(this, that)

/**
 * The end is excluded, so 0 until 3 holds 0, 1 and 2 but not 3.
 */
@SinceKotlin(version = "1.9")
@WasExperimental(markerClass = [ExperimentalStdlibApi::class])
public operator fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> =
    a_2(this, that)

/**
 * Creates a range from this [Double] value to the specified [that] value.
 */
@SinceKotlin(version = "1.1")
public operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> =
    DoubleClosedRange(this, that)

/**
 * Creates a range from this open-ended [Double] value to the specified [that] value.
 * The returned range does not contain its endpoint.
 */
@SinceKotlin(version = "1.9")
@WasExperimental(markerClass = [ExperimentalStdlibApi::class])
public operator fun Double.rangeUntil(that: Double): OpenEndRange<Double> {
    // The end is excluded: 0.0 until 1.0 holds 0.5 and 0.999 but not 1.0.
    return DoubleOpenRange(this, that)
}

/**
 * Creates a range from this [Float] value to the specified [that] value.
 */
@SinceKotlin(version = "1.1")
public operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> =
    FloatClosedRange(this, that)

/**
 * Creates a range from this open-ended [Float] value to the specified [that] value.
 * The returned range does not contain its endpoint.
 */
@SinceKotlin(version = "1.9")
@WasExperimental(markerClass = [ExperimentalStdlibApi::class])
public operator fun Float.rangeUntil(that: Float): OpenEndRange<Float> {
    // The end is excluded, as in the Double version.
    return FloatOpenEndRange(this, that)
}

/**
 * Throws an [IllegalArgumentException] naming [step] if [isPositive] is false.
 */
public fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    // Callers pass the sign test's result; step only feeds the message, so step -2 gives "Step
    // must be positive, was: -2."
    if (!isPositive) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
}
