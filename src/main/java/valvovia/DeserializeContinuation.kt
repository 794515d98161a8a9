/*
 * The file-level suppressions let this suspend function reach deserialize, which it calls with all
 * four arguments null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.serialization.deserialize

class DeserializeContinuation : suspend () -> Any? {
    override suspend fun invoke(): Any? = deserialize(null, null, null, null)
}
