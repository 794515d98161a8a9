/*
 * Requests a QR link for a caller-supplied state value and returns QrInfo. Like LoginOtpRequest,
 * it calls cipher.encrypt() before reading the code challenge. It also sends the library version
 * and os "android", and stores state in the "GidState" preferences before the network call.
 */
package ru.ralveto.sdk.lite.businesslayer

import android.content.SharedPreferences
import androidx.core.content.edit
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.QrInfo

internal class QRLinkRequest(val state: String) : AbstractSignedRequest<QrInfo>() {

    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    private val api: IGidApi by lazy {
        GidServiceLocator.inject(IGidApi::class.java)
    }
    private val preferences: SharedPreferences by lazy {
        PrefsFactory.getOrCreate("GidState")
    }

    override fun execute(baseHeaders: Map<String, String>): QrInfo {
        cipher.encrypt()
        val params = mapOf(
            "state" to state,
            "code_challenge" to cipher.challenge(),
            "vn" to KfpManager.getLibraryVersion(),
            "os" to "android"
        )
        // androidx edit applies asynchronously by default. Because it runs before requestQRLink,
        // state stays saved even if that call throws.
        preferences.edit {
            putString("state", state)
        }
        return api.requestQRLink(params, baseHeaders)
    }
}
