/*
 * Extension functions wrap a byte stream so that writes are Base64-encoded, or reads are
 * Base64-decoded, using the given Base64 variant, and return the wrapping stream.
 */
package valvovia

import java.io.InputStream
import java.io.OutputStream
import kotlin.SinceKotlin
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun OutputStream.encodingWith(
    base64: Base64,
): OutputStream =
    EncodeOutputStream(this, base64)

@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun InputStream.decodingWith(
    base64: Base64,
): InputStream =
    DecodingInputStream(this, base64)
