/*
 * Sends each request through the WebView facade first. On any Exception it logs at debug level and
 * replays the same request on the fallback handler, so the caller still gets a response. release
 * only releases the facade.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

internal class WebRequestHandler(
    private val webViewFacade: WebViewFacade,
    private val fallbackRequestHandler: RequestHandler
) : RequestHandler {

    override suspend fun handle(request: RequestInternal): ResponseInternal {
        return try {
            webViewFacade.request(request)
        } catch (unprocessedError: UnprocessedRequestException) {
            // Unprocessed refusals log just their message. Other exceptions also log Log.getName
            // of a fresh Throwable and the detailed message.
            Log.d { "${unprocessedError.message}" }
            fallbackRequestHandler.handle(request)
        } catch (generalError: Exception) {
            Log.d { "${Log.getName(Throwable())}: ${generalError.detailedMessage()}" }
            fallbackRequestHandler.handle(request)
        }
    }

    override fun release() {
        webViewFacade.release()
    }
}
