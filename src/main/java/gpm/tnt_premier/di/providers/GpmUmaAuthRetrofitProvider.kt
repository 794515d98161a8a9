/*
 * Builds a plain Retrofit from RetrofitProvider's preconfigured builder, adding nothing further.
 */
package gpm.tnt_premier.di.providers

import retrofit2.Retrofit

class GpmUmaAuthRetrofitProvider(apiBaseUrl: String) : RetrofitProvider(apiBaseUrl) {
    fun get(): Retrofit =
        getRetrofitBuilder()
            .build()
}
