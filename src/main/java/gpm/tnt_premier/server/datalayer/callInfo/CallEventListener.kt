package gpm.tnt_premier.server.datalayer.callInfo

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import java.io.IOException

/**
 * Keeps a CallInfo in CallInfoRegistry while its call runs and marks it once a connection is
 * acquired, so ReadTimeoutInterceptor can tell a read timeout from a connect timeout.
 */
class CallEventListener : EventListener() {

    override fun callStart(call: Call) {
        CallInfoRegistry.register(call)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        CallInfoRegistry.get(call)?.connectionEstablished = true
    }

    override fun callEnd(call: Call) {
        CallInfoRegistry.unregister(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        CallInfoRegistry.unregister(call)
    }
}
