/*
 * Supplies an ApiProvider whose retrofit is field-injected from the unqualified Retrofit binding.
 */
package gpm.tnt_premier.di.providers

import javax.inject.Inject

import retrofit2.Retrofit

internal class OcApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {
    @Inject
    override lateinit var retrofit: Retrofit
}
