/*
 * Supplies OkHttp with a new CallEventListener instance for every call it creates.
 */
package gpm.tnt_premier.server.datalayer.callInfo

import okhttp3.Call
import okhttp3.EventListener

class CallEventListenerFactory : EventListener.Factory {

    override fun create(call: Call): EventListener {

        return CallEventListener()
    }
}
