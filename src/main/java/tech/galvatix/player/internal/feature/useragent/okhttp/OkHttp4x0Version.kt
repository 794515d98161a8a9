/*
 * Reads the static userAgent field of okhttp3.internal.Version by reflection and keeps the text
 * after the last slash, e.g. "okhttp/4.0.0" gives "4.0.0"; missing classes or fields throw.
 */
package tech.galvatix.player.internal.feature.useragent.okhttp

import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

class OkHttp4x0Version : LibraryVersion() {

    @Suppress("TooGenericExceptionCaught", "SwallowedException", "ReturnCount", "MagicNumber")
    @Throws(Exception::class)
    override fun getVersion(): String {
        val versionClass = Class.forName("okhttp3.internal.Version")
        val versionString = versionClass.getDeclaredField("userAgent").get(versionClass) as String
        return versionString.split("/").last()
    }

}
