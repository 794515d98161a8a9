/*
 * Runs a suspended decode on the given static image decoder and returns its result.
 */
package valvovia

import coil3.decode.DecodeResult
import coil3.decode.StaticImageDecoder

internal class ImageDecodeContinuation(
    private val decoder: StaticImageDecoder
) {

    suspend fun resumeDecode(): DecodeResult? {
        return decoder.decode()
    }
}
