/*
 * Holds the state of a suspended executeMain call on a coil RealImageLoader, with slots for the
 * loader, request delegate, image request, event listener and bitmap. Resuming stores the result,
 * sets the sign bit of label and calls executeMain with null and 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.request.ImageRequest
import coil.request.RequestDelegate

class ExecuteMainContinuation(private val loader: RealImageLoader) {
    var result: Any? = null
    var label = 0
    var imageLoader: RealImageLoader? = null
    var requestDelegate: RequestDelegate? = null
    var request: ImageRequest? = null
    var eventListener: EventListener? = null
    var bitmap: Bitmap? = null

    // Resumes the suspended executeMain call.
    public final suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return loader.executeMain(null, 0)
    }
}
