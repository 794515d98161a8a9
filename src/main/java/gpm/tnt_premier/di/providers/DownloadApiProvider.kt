/*
 * Gives ApiProvider the download Retrofit through field injection; reading retrofit before
 * injection throws.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.common.di.DownloadRetrofit
import javax.inject.Inject
import retrofit2.Retrofit

class DownloadApiProvider<T>(service: Class<T>) : ApiProvider<T>(service) {
    @Inject
    @DownloadRetrofit
    override lateinit var retrofit: Retrofit
}
