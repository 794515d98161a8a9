/*
 * Holds a single process-wide retry action. executeRetry runs it at most once and then clears it,
 * and each new set replaces the earlier action.
 */
package one.premier.composeatomic.tv.widgets

/**
 * Позволяет выполнить повторную загрузку страницы.
 */
object TechnicalBreakRetryHandler {

    private var retryCallback: (() -> Unit)? = null

    fun setRetryCallback(callback: () -> Unit) {
        retryCallback = callback
    }

    fun clearRetryCallback() {
        retryCallback = null
    }

    fun executeRetry() {
        retryCallback?.invoke()
        clearRetryCallback()
    }
}
