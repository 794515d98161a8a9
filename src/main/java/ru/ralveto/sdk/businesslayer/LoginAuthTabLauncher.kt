/*
 * Opens the login page in an Auth Tab through the given activity result launcher, so the outcome
 * is delivered to whatever callback registered that launcher. The login URI comes from the
 * injected UriFactory and the optional flow parameters. The redirect URI falls back to the shared
 * config when none is given.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig

class LoginAuthTabLauncher(
    val context: Context,
    private val authTabLauncher: ActivityResultLauncher<Intent>,
    private val loginRedirectUri: String? = null,
    private val quuid: String? = null,
    private val flowName: String? = null,
    private val loginTag: String? = null,
    private val browserPackage: String? = null,
    private val state: String? = null,
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }
    private val config: GidConfig get() = GidConfigProvider.config

    override fun launch(gidFlags: Int): Boolean {
        return try {
            val intent = AuthTabIntentFactory.create()

            // A non-null package restricts the intent to that browser; null leaves the choice to
            // the system.
            browserPackage?.let {
                intent.intent.setPackage(it)
            }

            val redirectUri = loginRedirectUri ?: config.loginRedirectUri
            // If the redirect URI has no scheme, for example a bare "callback", nothing is
            // launched, yet launch still returns true.
            val scheme = Uri.parse(redirectUri).scheme

            scheme?.let {
                intent.launch(
                    authTabLauncher,
                    uriFactory.createLoginUri(redirectUri, quuid, flowName, loginTag, state),
                    it
                )
            }

            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch AuthTab")
            false
        }
    }
}
