package valvovia

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import one.premier.logging.entity.Logger

/**
 * An OkHttp callback that reports the end of a call to [onComplete]: the error when the call
 * failed, null when a response arrived. The response is logged through [logger] and closed.
 */
class CompletionCallback(
    private val logger: Logger,
    private val onComplete: (Throwable?) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        onComplete(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            logger.d { "${call.request().url} answered ${it.code}" }
        }
        onComplete(null)
    }
}
