/*
 * Gives ApiProvider the CDN Retrofit through field injection; retrofit throws if read before
 * injection.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.CdnRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

class CdnApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {

    @Inject
    @CdnRetrofit
    override lateinit var retrofit: Retrofit
}
