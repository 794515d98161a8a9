package valvovia

// Accepts a boolean and ignores it.
internal object BooleanConsumerLambda : (Boolean) -> Unit {
	/**
	 * As an object, one shared instance serves every use.
	 */
	override fun invoke(value: Boolean) {
	}
}
