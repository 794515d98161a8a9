/*
 * Reads named assets as text or bytes; failures surface as IOException.
 */
package one.premier.resources

import java.io.IOException

interface AssetsProvider {
    @Throws(IOException::class)
    fun getJsonAsset(name: String,): String

    @Throws(IOException::class)
    fun getByteArray(name: String,): ByteArray
}
