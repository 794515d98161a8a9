/*
 * Wraps an HttpDataSource and forwards every call to it unchanged. The exceptions are open and
 * read: they catch HttpDataSourceException, report it to the download error handler with a URI and
 * rethrow it, so callers still see the failure. Other exception types, and failures in close, pass
 * through without a report.
 */
package valvovia

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import gpm.tnt_premier.features.downloads.impl.domain.errors.DownloadErrorHandler

class ErrorReportingHttpDataSource(
    val upstream: HttpDataSource,
    val downloadErrorHandler: DownloadErrorHandler
) : HttpDataSource {
    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun clearAllRequestProperties() {
        upstream.clearAllRequestProperties()
    }

    override fun clearRequestProperty(name: String) {
        upstream.clearRequestProperty(name)
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun close() {
        upstream.close()
    }

    override fun getResponseCode(): Int {
        return upstream.responseCode
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return upstream.responseHeaders
    }

    public override fun getUri(): Uri? {
        return upstream.uri
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun open(dataSpec: DataSpec): Long {
        return try {
            upstream.open(dataSpec)
        } catch (e: HttpDataSource.HttpDataSourceException) {
            // Reports the URI the caller asked for, taken from the DataSpec.
            downloadErrorHandler.onHttpDataSourceOpenError(e, dataSpec.uri)
            throw e
        }
    }

    @Throws(HttpDataSource.HttpDataSourceException::class)
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val dataSource = upstream
        try {
            return dataSource.read(buffer, offset, length)
        } catch (e: HttpDataSource.HttpDataSourceException) {
            // Reports the upstream's current URI, which is nullable, rather than the requested
            // one.
            downloadErrorHandler.onHttpDataSourceReadError(e, dataSource.uri)
            throw e
        }
    }

    override fun setRequestProperty(name: String, value: String) {
        upstream.setRequestProperty(name, value)
    }
}
