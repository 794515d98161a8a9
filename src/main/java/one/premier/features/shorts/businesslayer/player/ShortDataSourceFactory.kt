/*
 * Media3 DataSource.Factory that builds a new ShortDataSource on each call. It takes the
 * OkHttpClient and Context from Koin lazily, so both are resolved on the first createDataSource
 * call. The app's package name serves as the user agent.
 */
package one.premier.features.shorts.businesslayer.player

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent

@UnstableApi
class ShortDataSourceFactory() : DataSource.Factory {

    private val okHttpClientLazy: Lazy<OkHttpClient> = KoinJavaComponent.getKoin().inject()
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().inject()
    override fun createDataSource(): DataSource {
        return ShortDataSource(
            okHttpClient = okHttpClientLazy.value,
            userAgent = contextLazy.value.applicationContext.packageName
        )
    }
}
