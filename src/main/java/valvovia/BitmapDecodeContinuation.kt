/*
 * Suspends on the Coil BitmapFactoryDecoder's decode and returns its result untyped.
 */
package valvovia

import coil3.decode.BitmapFactoryDecoder

public suspend fun BitmapDecodeContinuation(decoder: BitmapFactoryDecoder): Any? {
    return decoder.decode()
}
