/*
 * Supplies an ApiProvider backed by the ProfileRetrofit binding. Because retrofit is lateinit,
 * reading it before injection throws.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.ProfileRetrofit

import javax.inject.Inject

import retrofit2.Retrofit

internal class ProfileApiProvider<T>(service: Class<T>) :
    ApiProvider<T>(service) {
    @Inject
    @ProfileRetrofit
    override lateinit var retrofit: Retrofit
}
