/*
 * Process-wide singleton mapping each OkHttp Call to its CallInfo in a concurrent map.
 */
package gpm.tnt_premier.server.datalayer.callInfo

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call

object CallInfoRegistry {

    private val callInfos = ConcurrentHashMap<Call, CallInfo>()

    fun get(call: Call): CallInfo? = callInfos[call]

    fun register(call: Call): CallInfo {

        // Registering a call again replaces its earlier CallInfo; entries stay until unregister.
        return CallInfo().also { callInfos[call] = it }
    }

    fun unregister(call: Call) {

        callInfos.remove(call)
    }
}
