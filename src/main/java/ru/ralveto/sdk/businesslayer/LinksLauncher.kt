/*
 * Opens a link the way openMode chooses: through a browser intent, a Custom Tab, or a
 * caller-supplied dialog callback. launch returns true once the chosen path starts without
 * throwing. It returns false when starting the browser or Custom Tab throws.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.net.Uri
import ru.ralveto.sdk.log.GidLogger

class LinksLauncher(
    val context: Context,
    private val openMode: FooterLinksOpenMode = FooterLinksOpenMode.BROWSER,
) {
    fun launch(
        url: Uri,
        showDialog: () -> Unit = {},
    ): Boolean {
        when (openMode) {
            FooterLinksOpenMode.BROWSER -> try {
                context.startActivity(BrowserIntentFactory.create(context, url))
                return true
            } catch (e: Exception) {
                GidLogger.e("Failed to launch browser")
            }

            // The url is ignored here because showDialog decides what to display; with the default
            // empty lambda nothing happens, yet true is returned.
            FooterLinksOpenMode.DIALOG -> {
                showDialog.invoke()
                return true
            }

            FooterLinksOpenMode.CUSTOM_TAB -> try {
                CustomTabsIntentFactory.create(context).launchUrl(context, url)
                return true
            } catch (e: Exception) {
                GidLogger.e("Failed to launch CustomTab")
            }
        }
        return false
    }
}
