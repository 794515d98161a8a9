/*
 * Suspending helper that returns the logical negation of its Boolean argument.
 */
package valvovia

private suspend fun negate(value: Boolean): Boolean = !value
