/*
 * Reflectively calls the static userAgent method of okhttp3.internal.Version and keeps the text
 * after the last slash, e.g. "okhttp/3.12.0" gives "3.12.0"; any lookup failure throws.
 */
package tech.galvatix.player.internal.feature.useragent.okhttp

import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

class OkHttp3Version : LibraryVersion() {

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "ReturnCount", "MagicNumber")
    @Throws(Exception::class)
    override fun getVersion(): String {
        val versionClass = Class.forName("okhttp3.internal.Version")
        val versionString = versionClass.getDeclaredMethod("userAgent").invoke(versionClass) as String
        return versionString.split("/").last()
    }

}
