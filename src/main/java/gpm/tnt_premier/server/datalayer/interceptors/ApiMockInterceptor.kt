/*
 * Serves canned responses. The first mocks entry whose URL fragment occurs in the request URL is
 * answered from its asset file as a 200 JSON response after a one-second pause. Any other request
 * goes to the network unchanged, and with mocks empty every request passes through.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import android.content.Context

import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// Пары "часть URL" -> "путь к файлу в assets"
val mocks = listOf<Pair<String, String>>()

internal class ApiMockInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val requestUrl = request.url.toString()
        val mock = mocks.firstOrNull { requestUrl.contains(it.first) }

        mock?.let {

            val url = it.first
            val file = it.second
            // A missing asset makes open throw, which fails the call.
            val json = context.assets.open(file).bufferedReader().use { it.readText() }.trimIndent()
            // Logs at most the first 200 characters of the body.
            val jsonLog = if (json.length > 200) json.substring(0, 200) + "...[cut by length limit]" else json

            println("[ApiMockInterceptor] intercept -> $requestUrl by $url -> $jsonLog")

            Thread.sleep(1000)

            return Response.Builder()
                .body(json.toResponseBody("application/json".toMediaTypeOrNull()))
                .request(request)
                .protocol(Protocol.HTTP_2)
                .code(HttpURLConnection.HTTP_OK)
                .message("Mocked OK")
                .build()
        }

        return chain.proceed(request)
    }
}
