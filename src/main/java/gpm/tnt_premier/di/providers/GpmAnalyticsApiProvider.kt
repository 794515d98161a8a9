/*
 * Gives ApiProvider the analytics Retrofit through field injection; retrofit throws if read before
 * injection.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.GpmAnalyticsRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

class GpmAnalyticsApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {
    @Inject
    @GpmAnalyticsRetrofit
    override lateinit var retrofit: Retrofit
}
