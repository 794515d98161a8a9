/*
 * Opens a URL by scheme: http and https go to the browser, and any other scheme is first opened
 * directly and, failing that, through a store link for that scheme. The Boolean reports whether
 * anything was opened, and a URL without a parseable scheme gives false.
 */
package one.premier.features.onboardings.impl.presentation.external

import android.content.Context

import java.net.URI
import java.util.Locale

import one.premier.features.onboardings.api.presentation.external.AppStoreLinkProvider
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import one.premier.features.onboardings.api.presentation.external.InstalledAppChecker
import one.premier.uikit.openBrowser

class ExternalLinkResolverImpl(
    private val storeLinkProvider: AppStoreLinkProvider,
    private val installedAppChecker: InstalledAppChecker
) : ExternalLinkResolver {

    override fun open(context: Context, url: String): Boolean {
        // A malformed URI throws and is caught here, and a relative URI has a null scheme; both
        // cases end in false. Lowercasing with Locale.ROOT lets "HTTPS" match.
        val scheme = runCatching {
            URI(url).scheme?.lowercase(Locale.ROOT)
        }.getOrNull() ?: return false
        return when (scheme) {
            HTTPS_SCHEME, HTTP_SCHEME -> {
                openBrowser(context, url, withChooser = false)
            }

            else -> {
                if (installedAppChecker.open(context, url)) {
                    return true
                }
                // Reached only when opening the URL directly failed; a null store link means the
                // call returns false.
                val storeLink = storeLinkProvider.getStoreLinkByScheme(context, scheme)

                return if (storeLink != null) {
                    installedAppChecker.open(
                        context,
                        storeLink.deeplink,
                        storeLink.packageName
                    )
                } else {
                    false
                }
            }
        }
    }

    private companion object {
        const val HTTPS_SCHEME = "https"
        const val HTTP_SCHEME = "http"
    }
}
