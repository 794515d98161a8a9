/*
 * Suspending wrapper that forwards the charset, type info and channel straight to the converter's
 * deserialize.
 */
package valvovia

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

internal suspend fun KotlinxSerializationConverter.DeserializeContinuation2(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
    deserialize(charset, typeInfo, content)
