/*
 * Supplies an ApiProvider whose retrofit is field-injected from the GpmUmaAuthClient binding,
 * which must happen before first use.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.GpmUmaAuthClient

import javax.inject.Inject

import retrofit2.Retrofit

internal class PremierOneFeedsApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {
    @Inject
    @GpmUmaAuthClient
    override lateinit var retrofit: Retrofit
}
