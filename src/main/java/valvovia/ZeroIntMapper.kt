/*
 * Function object that ignores its Int argument and always returns 0.
 */
package valvovia

/**
 * Maps any value to 0.
 */
internal class ZeroIntMapper : (Int) -> Int {
	override fun invoke(value: Int): Int = 0

	companion object {
		@JvmField
		val INSTANCE: ZeroIntMapper = ZeroIntMapper()
	}
}
