/*
 * An ApiProvider for a service and URL whose HTTP client is the one qualified as
 * CookieUpdaterClient.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.CookieUpdaterClient
import javax.inject.Inject
import okhttp3.OkHttpClient

class CookieUpdaterApi<T>(service: Class<T>, url: String) :
    ApiProvider<T>(service, url) {

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    @CookieUpdaterClient
    override lateinit var okHttpClient: OkHttpClient

}
