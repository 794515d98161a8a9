/*
 * Zero-argument lambda that always returns the stored float.
 */
package valvovia

import kotlin.jvm.internal.Lambda

class FloatConstantLambda(
	@JvmField val value: Float,
) : Lambda<Float>(0), () -> Float {

	override fun invoke(): Float {
		return value
	}
}
