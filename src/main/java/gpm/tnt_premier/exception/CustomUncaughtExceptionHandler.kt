/*
 * Installs a process-wide uncaught-exception handler that passes each crash to a callback and then
 * to the previous default handler. Exceptions whose class simple name is
 * CannotDeliverBroadcastException are dropped and reach neither.
 */
package gpm.tnt_premier.exception

class CustomUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
    private val onUncaughtExceptionHandler: (Throwable) -> Unit,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (exception::class.simpleName == "CannotDeliverBroadcastException") return
        onUncaughtExceptionHandler.invoke(exception)
        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

fun initUncaughtExceptionHandler(onUncaughtExceptionHandler: (Throwable) -> Unit) {
    // The !! throws NullPointerException if no default handler has been set yet.
    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()!!
    Thread.setDefaultUncaughtExceptionHandler(
        CustomUncaughtExceptionHandler(
            defaultUncaughtExceptionHandler,
            onUncaughtExceptionHandler
        )
    )
}
