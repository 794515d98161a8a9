/*
 * Suspendable check that reports whether the mutable value is strictly greater than zero.
 */
package valvovia

class PositiveFloatPredicate(var value: Float) {
    suspend operator fun invoke() = value > 0f
}
