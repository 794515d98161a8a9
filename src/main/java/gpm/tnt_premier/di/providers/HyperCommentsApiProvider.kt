/*
 * Supplies API services of type T from the Retrofit instance injected under the
 * HyperCommentsRetrofit qualifier.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.HyperCommentsRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

class HyperCommentsApiProvider<T>(
    service: Class<T>
): ApiProvider<T>(service){
    @Inject
    @HyperCommentsRetrofit
    override lateinit var retrofit: Retrofit
}
