/*
 * Performs plain HTTP calls for the SDK: get reports whether a URL answered 200, and bitmap
 * downloads and decodes an image.
 */
package one.premier.altcraft.sdk.datalayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import one.premier.altcraft.sdk.Logger

// The API request and get response without auto-redirection.
internal class AltcraftApi {
    companion object {
        private const val TIMEOUT_CONNECT = 5000
        private const val TIMEOUT_READ = 5000

        /**
         * Sets five-second connect and read timeouts and turns off redirects; as an AltcraftApi
         * extension, it needs an AltcraftApi receiver.
         */
        private fun AltcraftApi.openConnection(url: String): HttpURLConnection {
            val uri = URL(url)
            val connection = (uri.openConnection() as HttpURLConnection).apply {
                Logger.d("connection url ${this.url}")

                connectTimeout = TIMEOUT_CONNECT
                readTimeout = TIMEOUT_READ
                instanceFollowRedirects = false
            }
            return connection
        }
    }

    fun get(url: String): Boolean {
        var connection: HttpURLConnection? = null

        try {
            connection = openConnection(url)
            connection.connect()
            // Only an exact 200 counts as success, so a 3xx redirect or a 204 returns false; URL
            // and connection exceptions are not caught here and reach the caller.
            return connection.responseCode == HttpURLConnection.HTTP_OK
        } finally {
            connection?.disconnect()
        }
    }

    fun bitmap(strURL: String?): Bitmap? {
        var connection: HttpURLConnection? = null
        try {
            // A null or malformed URL throws MalformedURLException, which is an IOException, so it
            // also ends in null.
            val url = URL(strURL)
            connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            return connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } finally {
            connection?.disconnect()
        }
    }
}
