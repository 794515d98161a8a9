package ru.ralveto.sdk.businesslayer

import android.content.Context

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger

/**
 * Launcher for the GID login process using an external browser.
 *
 * @param context The context used to start the browser.
 * @param loginRedirectUri The optional URI to redirect to after login.
 * @param quuid The optional quuid parameter.
 * @param flowName The optional flow parameter.
 * @param loginTag The optional tag parameter.
 * @param browserPackage The optional custom browser package name to use.
 * @param state The optional state parameter.
 */
class LoginBrowserLauncher(
    val context: Context,
    val loginRedirectUri: String? = null,
    private val quuid: String? = null,
    private val flowName: String? = null,
    private val loginTag: String? = null,
    private val browserPackage: String? = null,
    private val state: String? = null
) : GidLauncher {

    /**
     * Resolved on first launch, inside the try, so a failed lookup is reported as false rather
     * than thrown.
     */
    private val uriFactory: UriFactory by lazy { GidServiceLocator.inject(UriFactory::class.java) }

    /**
     * A true result only means the intent was handed to the system, not that login completed.
     */
    override fun launch(gidFlags: Int): Boolean {
        return try {
            val intent = BrowserIntentFactory.create(
                context,
                uriFactory.createLoginUri(
                    loginRedirectUri, quuid, flowName, loginTag, state
                ),
                gidFlags
            )
            // Pins the intent to one browser; if that package can't handle it, startActivity
            // throws and launch returns false.
            browserPackage?.let { intent.setPackage(it) }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            GidLogger.e("Failed to launch browser")
            false
        }
    }
}
