/*
 * Two suspend helpers: one runs a provider block and hands its result or its thrown failure to
 * invokeCallback, and the other runs a coil image request through the loader's interceptor chain.
 */
package valvovia

import coil3.EventListener
import coil3.Image
import coil3.RealImageLoader
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.size.Size
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider

// Passes the block's result, or the failure it threw, to the callback.
suspend fun <T> AbstractCoroutineProvider.runProviderCoroutine(function: (T?, Throwable?) -> Unit, function1: suspend () -> T) {
    try {
        invokeCallback(function, function1.invoke(), null)
    } catch (throwable: Throwable) {
        invokeCallback(function, null, throwable)
    }
}

suspend fun RealImageLoader.loadImageCoroutine(imageRequest: ImageRequest, size: Size, eventListener: EventListener, image: Image?): ImageResult {
    // Index 0 starts the chain at the first interceptor in components, and the last flag is true
    // only when image is non-null.
    val obj = RealInterceptorChain(imageRequest, components.interceptors, 0, imageRequest, size, eventListener, image != null)
    return obj.proceed()
}
