/*
 * Reads assets through the Context's AssetManager, opening each name afresh on every call and
 * closing the stream via use, so nothing is cached between calls.
 */
package one.premier.resources

import android.content.Context
import java.io.IOException

class AssetsProviderImpl(
    private val context: Context,
) : AssetsProvider {

    @Throws(IOException::class)
    override fun getJsonAsset(
        name: String,
    ): String {
        // The whole asset is read into memory at once; an unknown name makes open throw.
        return context.assets
            .open(name)
            .bufferedReader()
            .use { reader ->
                reader.readText()
            }
    }

    @Throws(IOException::class)
    override fun getByteArray(
        name: String,
    ): ByteArray {
        return context.assets
            .open(name)
            .use { inputStream ->
                inputStream.readBytes()
            }
    }
}
