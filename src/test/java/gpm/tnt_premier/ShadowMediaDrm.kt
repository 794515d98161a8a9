package gpm.tnt_premier

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * Test host: a device's Widevine DRM, which Robolectric lacks (its MediaDrm's native calls answer
 * nothing): a session opens, its key request goes to the license server as the player sends it, the
 * server's answer is the offline license, and a restored license has two weeks left.
 */
@Implements(MediaDrm::class)
class ShadowMediaDrm {

    @Implementation
    fun openSession(): ByteArray = byteArrayOf(1)

    @Implementation
    fun getKeyRequest(scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int, optionalParameters: HashMap<String, String>?): MediaDrm.KeyRequest =
        ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java).also {
            ReflectionHelpers.setField(it, "mData", init ?: ByteArray(0))
            ReflectionHelpers.setField(it, "mDefaultUrl", "")
            ReflectionHelpers.setField(it, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
        }

    @Implementation
    fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray = response

    @Implementation
    fun queryKeyStatus(sessionId: ByteArray): HashMap<String, String> =
        hashMapOf("LicenseDurationRemaining" to licenseSeconds, "PlaybackDurationRemaining" to licenseSeconds)

    @Implementation
    fun getPropertyString(name: String): String = ""

    companion object {
        const val TWO_WEEKS_SEC = "1209600"

        /** The seconds that a license has left: two weeks, unless a test lets it run out sooner. */
        var licenseSeconds = TWO_WEEKS_SEC
    }
}
