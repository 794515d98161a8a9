/*
 * Runs a Coil ImageRequest on a RealImageLoader from a coroutine. Mode 0 calls executeMain with 0
 * and logs an ErrorResult's throwable when a logger is present; any other mode calls executeMain
 * with 1. Both modes return the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import coil.RealImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.util.log
import kotlinx.coroutines.CoroutineScope

class ImageLoadLambda(
    val loader: RealImageLoader,
    val request: ImageRequest,
    val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                val result = loader.executeMain(request, 0)
                if (result is ErrorResult) {
                    loader.logger?.log("RealImageLoader", result.throwable)
                }
                result
            }
            else -> loader.executeMain(request, 1)
        }
    }
}
