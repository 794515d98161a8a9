/*
 * Opens the login page in the SDK's WebActivity, but only after the configured base URL passes
 * validation. launch builds the login URI from the stored optional parameters, passes it as a
 * string into the WebActivity intent with the caller's flags, optionally sets a package, and
 * starts the activity. A failure at any step is logged and returned as false.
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
 * Launcher for the Login process using an in-app WebView.
 */
class LoginWebViewLauncher(
    val context: Context,
    val loginRedirectUri: String? = null,
    private val quuid: String? = null,
    private val flowName: String? = null,
    private val loginTag: String? = null,
    private val browserPackage: String? = null,
    private val state: String? = null
) : GidLauncher {

    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }
    /**
     * A getter, not a stored value, so each access reads the provider's current config.
     */
    private val config: GidConfig get() = GidConfigProvider.config

    override fun launch(gidFlags: Int): Boolean {
        return try {
            if (GidUtils.validateAuthUrl(config.baseUrl).not()) {
                GidLogger.e("Invalid url")
                // error(Unit) throws IllegalStateException into the catch below, so an invalid
                // base URL logs both messages and returns false.
                error(Unit)
            }
            val intent = WebActivity.createWebActivityIntent(
                context,
                uriFactory.createLoginUri(
                    loginRedirectUri, quuid, flowName, loginTag, state
                ).toString(),
                gidFlags
            )
            browserPackage?.let { intent.setPackage(it) }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch WebView")
            false
        }
    }
}
