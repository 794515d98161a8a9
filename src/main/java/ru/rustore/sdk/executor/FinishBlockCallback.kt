/*
 * Holds an error for an optional handler; invoking it calls the handler, or yields null when there
 * is none.
 */
package ru.rustore.sdk.executor

internal class FinishBlockCallback(
    private val block: ((Throwable) -> Unit)?,
    private val error: Throwable,
) : () -> Unit? {

    override fun invoke(): Unit? = block?.let {
        it(error)
    }
}
