/*
 * Holds an error for an optional handler, which is called later with no arguments, or returns null
 * when there is no handler.
 */
package ru.rustore.sdk.executor

internal class ErrorBlockCallback(
    private val block: ((Throwable) -> Unit)?,
    private val error: Throwable,
) : () -> Unit? {

    override fun invoke(): Unit? = block?.let {
        it(error)
    }
}
