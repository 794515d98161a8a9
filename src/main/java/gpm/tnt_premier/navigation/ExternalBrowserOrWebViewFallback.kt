/*
 * Opens a link for the Custom Tabs helper's fallback path. It first asks the system for an
 * external browser, and if starting that activity throws, it shows the address inside the
 * library's WebViewActivity instead.
 */
package gpm.tnt_premier.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewActivity

class ExternalBrowserOrWebViewFallback : CustomTabsHelper.CustomTabFallback {

    override fun openUri(context: Context?, uri: Uri?) {
        try {
            // пытаемся открыть внешний браузер
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The selector limits matching activities to ones that handle a browsable https view,
            // so a browser opens the link rather than an app that merely claims its domain.
            intent.selector = Intent(Intent.ACTION_VIEW, Uri.parse("https:")).addCategory(Intent.CATEGORY_BROWSABLE)
            context?.startActivity(intent)
        } catch (e: Exception) {
            //запускаем активити с webView
            context?.let {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRA_URL, uri.toString())
                intent.putExtra(WebViewActivity.EXTRA_TITLE, uri.toString())
                context.startActivity(intent)
            }
        }
    }
}
