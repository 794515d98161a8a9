package gpm.tnt_premier.objects.exceptions

import java.net.SocketTimeoutException

/**
 * Тип исключения, уточняющий, что был исчерпан таймаут чтения данных.
 *
 * @see SocketTimeoutException
 */
class ReadTimeoutException(
    message: String = "Read timeout after connection established",
    cause: Throwable? = null
) : SocketTimeoutException(message) {
    /**
     * The cause is attached after construction because only the message reaches the superclass.
     */
    init {
        initCause(cause)
    }
}
