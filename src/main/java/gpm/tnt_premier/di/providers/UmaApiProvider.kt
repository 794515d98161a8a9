/*
 * An ApiProvider using the GpmUmaAuthClient client, the same qualified client that PremierApi
 * uses.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.GpmUmaAuthClient
import javax.inject.Inject
import okhttp3.OkHttpClient

class UmaApiProvider<T>(service: Class<T>, url: String) : ApiProvider<T>(service, url) {

    @Inject
    @GpmUmaAuthClient
    override lateinit var okHttpClient: OkHttpClient
}
