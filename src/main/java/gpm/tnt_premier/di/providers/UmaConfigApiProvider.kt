/*
 * Supplies an ApiProvider backed by the ConfigRetrofit binding. Because retrofit is lateinit,
 * reading it before injection throws.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.ConfigRetrofit

import javax.inject.Inject

import retrofit2.Retrofit

internal class UmaConfigApiProvider<T>(service: Class<T>) :
    ApiProvider<T>(service) {
    @Inject
    @ConfigRetrofit
    override lateinit var retrofit: Retrofit
}
