/*
 * Opens the login page in a custom tab. On each launch it builds the login URI from the stored
 * optional parameters, creates the tab with the caller's flags, optionally pins it to one browser
 * package, and opens it. Any exception is logged and reported as false.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger

/**
 * Launcher for the Login process using an in-app Chrome Custom Tab.
 */
class LoginChromeTabLauncher(
    val context: Context,
    val loginRedirectUri: String? = null,
    private val quuid: String? = null,
    private val flowName: String? = null,
    private val loginTag: String? = null,
    private val browserPackage: String? = null,
    private val state: String? = null
) : GidLauncher {

    /**
     * Resolved from the service locator on first launch, so a lookup failure is thrown inside the
     * try block and ends as false.
     */
    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }

    override fun launch(gidFlags: Int): Boolean {
        return try {
            val intent = CustomTabsIntentFactory.create(context, gidFlags)
            browserPackage?.let { intent.intent.setPackage(it) }
            intent.launchUrl(
                context,
                uriFactory.createLoginUri(
                    loginRedirectUri, quuid, flowName, loginTag, state
                )
            )
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch ChromeTab")
            false
        }
    }
}
