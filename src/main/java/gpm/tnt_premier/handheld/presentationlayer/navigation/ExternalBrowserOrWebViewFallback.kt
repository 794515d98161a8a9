/*
 * Opens a URI in an external browser, and if starting that activity throws, in the library's
 * WebViewActivity instead.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewActivity

class ExternalBrowserOrWebViewFallback : CustomTabsHelper.CustomTabFallback {
    override fun openUri(context: Context?, uri: Uri?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The selector limits resolution to apps that handle browsable https links, so
            // non-browser apps that claim this URI are not chosen.
            intent.selector = Intent(Intent.ACTION_VIEW, Uri.parse("https:")).addCategory(Intent.CATEGORY_BROWSABLE)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            context?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRA_URL, "$uri")
                intent.putExtra(WebViewActivity.EXTRA_TITLE, "$uri")
                it.startActivity(intent)
            }
        }
    }
}
