/*
 * Reads the VERSION field declared on the OkHttp object's class by reflection and returns it
 * unsplit; a missing field throws.
 */
package tech.galvatix.player.internal.feature.useragent.okhttp

import okhttp3.OkHttp
import tech.galvatix.player.internal.feature.useragent.version.LibraryVersion

class OkHttp4x7Version : LibraryVersion() {

    @Throws(Exception::class)
    override fun getVersion(): String {
        return OkHttp.javaClass.getDeclaredField("VERSION").get(OkHttp::class.java) as String
    }

}
