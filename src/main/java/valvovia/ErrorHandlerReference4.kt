package valvovia

/**
 * ## Назначение
 * — оборачивает [handler] в suspend-функцию, которая передаёт ему свои аргументы
 */
private fun errorHandler(handler: (Void?, Throwable) -> Unit): suspend (Void?, Throwable) -> Unit = handler::invoke
