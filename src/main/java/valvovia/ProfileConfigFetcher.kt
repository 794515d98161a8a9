package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlin.coroutines.cancellation.CancellationException

/** Loads the profile config and passes either the result or the failure to [callback]. */
internal class ProfileConfigFetcher(
    private val callback: (Any?, Throwable?) -> Unit,
    private val accountManager: AccountManager,
    private val forceRefresh: Boolean
) {

    /**
     * Because the callback runs inside the try, an exception thrown by the callback is also
     * caught, and the callback then runs a second time with that exception. Cancellation of the
     * calling coroutine is rethrown, not passed to the callback.
     */
    suspend fun fetch() {
        try {
            val response = accountManager.getProfileConfigSuspend(forceRefresh)

            callback(response, null)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            callback(null, t)
        }
    }
}
