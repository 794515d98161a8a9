package valvovia

import ru.renritec.adsdk.sdk.internal.common.clazz.base.GetRequestCaller

// Continuation entry that re-enters callGetRequest on the held caller and returns its Result.
class GetRequestContinuation(
    private val caller: GetRequestCaller
) {

    /**
     * Always passes null as the argument and returns the caller's Result unchanged.
     */
    suspend fun run() = caller.callGetRequest(null)
}
