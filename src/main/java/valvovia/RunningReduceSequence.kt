package valvovia

// Yields the first element, then every accumulated result of [operation] over the following ones.
internal fun <T> Sequence<T>.runningReduceSequence(operation: (T, T) -> T): Sequence<T> = sequence {
	val iterator = this@runningReduceSequence.iterator()
	// An empty source yields nothing. For 1, 2, 3 with addition, it yields 1, 3, 6.
	if (iterator.hasNext()) {
		var accumulator = iterator.next()
		yield(accumulator)
		while (iterator.hasNext()) {
			accumulator = operation(accumulator, iterator.next())
			yield(accumulator)
		}
	}
}
