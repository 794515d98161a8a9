/*
 * Asks the cookie-expiry controller to update its state before every request, then forwards the
 * request unchanged.
 */
package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class UmaCookieUpdateInterceptor @Inject constructor(
    private val umaCookieExpiredController: UmaCookieExpiredController
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // Runs synchronously on the calling thread, so the update finishes before the request is
        // sent.
        umaCookieExpiredController.updateCookieIsExpired()

        return chain.proceed(chain.request())
    }
}
