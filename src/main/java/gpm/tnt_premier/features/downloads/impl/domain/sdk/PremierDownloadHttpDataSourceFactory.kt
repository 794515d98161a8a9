/*
 * Supplies the download service with HTTP data source factories whose sources report errors to
 * DownloadErrorHandler. Each create call installs a process-wide cookie manager and builds a
 * media3 DefaultHttpDataSource factory. It wraps that factory so every source it creates is an
 * ErrorReportingHttpDataSource, while default request properties pass through to the inner
 * factory.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource

import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

import valvovia.ErrorReportingHttpDataSource

import ru.renritec.player.offline.core.DownloadServiceConfig

class PremierDownloadHttpDataSourceFactory(
    private val downloadErrorHandler: DownloadErrorHandler,
) : DownloadServiceConfig.HttpDataSourceFactory {

    @OptIn(UnstableApi::class)
    override fun create(): HttpDataSource.Factory {
        //TODO поддержать куки для рекомендованного бэка
        val factory = object : DownloadServiceConfig.HttpDataSourceFactory {
            override fun create(): HttpDataSource.Factory {

                // Any exception from building or installing the cookie manager is swallowed, so
                // factory creation still goes ahead without cookies.
                runCatching {
                    CookieManager().apply {
                        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                        // Replaces the JVM-wide default CookieHandler with one that accepts
                        // cookies only from the server that set them.
                        CookieHandler.setDefault(this)
                    }
                }

                return DefaultHttpDataSource.Factory()
            }
        }.create()
        return object : HttpDataSource.Factory {
            override fun createDataSource(): HttpDataSource {
                val httpDataSource = factory.createDataSource()
                return ErrorReportingHttpDataSource(
                    upstream = httpDataSource,
                    downloadErrorHandler = downloadErrorHandler
                )
            }

            override fun setDefaultRequestProperties(defaultRequestProperties: MutableMap<String, String>): HttpDataSource.Factory {
                factory.setDefaultRequestProperties(defaultRequestProperties)
                // Returning the wrapper rather than the inner factory means chained calls keep
                // producing error-reporting sources.
                return this
            }
        }
    }

}
