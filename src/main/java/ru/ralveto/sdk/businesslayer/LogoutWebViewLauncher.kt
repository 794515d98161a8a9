/*
 * Opens logout in the SDK's WebActivity once the configured base URL passes validation. launch
 * builds the logout URI from the ID token and optional redirect. It converts that URI to a string
 * for the WebActivity intent with the caller's flags and starts the activity, and every failure is
 * logged and yields false.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.presentationlayer.WebActivity

/**
 * Launcher for the logout process using an in-app WebView.
 */
class LogoutWebViewLauncher(
    val context: Context,
    val idToken: String,
    val logoutRedirectUri: String? = null
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }
    /**
     * Read fresh from the provider on each access, so the check below sees the current base URL.
     */
    private val config: GidConfig get() = GidConfigProvider.config

    override fun launch(gidFlags: Int): Boolean {
        return try {
            if (GidUtils.validateAuthUrl(config.baseUrl).not()) {
                GidLogger.e("Invalid url")
                // Throws IllegalStateException into the catch below, so an invalid URL logs twice
                // and returns false.
                error(Unit)
            }
            context.startActivity(
                WebActivity.createWebActivityIntent(
                    context,
                    uriFactory.createLogoutUri(idToken, logoutRedirectUri).toString(),
                    gidFlags
                )
            )
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch browser")
            false
        }
    }
}
