/*
 * Builds an explicit intent that hands authorization over to an installed anchor app. execute
 * first calls cipher.encrypt, then saves the anchor's state in the GidState preferences, and
 * finally packs the app and device ids, the OAuth parameters, the anchor user and the cipher's
 * challenge and method into the intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.objects.AnchorApp

internal class CreateAnchorIntentRequest(
    private val anchor: AnchorApp
) : AbstractRequest<Intent>() {

    private val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }

    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }

    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidState") }

    override fun execute(): Intent {
        // Called before challenge() and method() are read further down, so both are taken after
        // this encrypt call.
        cipher.encrypt()

        val anchorInfo = anchor.info
        val anchorParams = anchor.parameters

        // Persisted under state_anchor so it outlives this request; the androidx edit helper
        // applies the change without blocking by default.
        preferences.edit {
            putString("state_anchor", anchorParams.state)
        }

        // setPackage makes the intent explicit, so only the anchor app itself receives its
        // OPEN_ANCHOR_AUTH action.
        return Intent(anchorInfo.packageName + ".OPEN_ANCHOR_AUTH").apply {
            setPackage(anchorInfo.packageName)
            putExtra("EXTRAS.OPEN_AUTH.APP_ID", storage.appId())
            putExtra("EXTRAS.OPEN_AUTH.DEVICE_ID", storage.deviceId())
            putExtra("EXTRAS.OPEN_AUTH.CLIENT_ID", anchorParams.clientId)
            putExtra("EXTRAS.OPEN_AUTH.REDIRECT_URI", anchorParams.redirectUri)
            putExtra("EXTRAS.OPEN_AUTH.STATE", anchorParams.state)
            putExtra("EXTRAS.OPEN_AUTH.SCOPE", anchorParams.scope)
            putExtra("EXTRAS.OPEN_AUTH.NONCE", anchorParams.nonce)
            putExtra("EXTRAS.OPEN_AUTH.USER_ID", anchorInfo.user.id)
            putExtra("EXTRAS.OPEN_AUTH.USER_NAME", anchorInfo.user.name)

            putExtra("EXTRAS.OPEN_AUTH.CHALLENGE", cipher.challenge())
            putExtra("EXTRAS.OPEN_AUTH.METHOD", cipher.method())
        }
    }
}
