/*
 * Turns a piece of text into a link that opens url in a Custom Tab with the page title, a share
 * item and toolbarColor. Subclasses may override handleUrl to open the link another way, while
 * onClick stays final so each click still goes through its error handling.
 */
package gpm.tnt_premier.handheld.presentationlayer.misc

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.navigation.ExternalBrowserOrWebViewFallback

import saschpe.android.customtabs.CustomTabsHelper

open class BrowserSpan(
    val url: String,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val toolbarColor: Int = Color.WHITE
) : ClickableSpan() {

    open fun handleUrl(widget: View) {
        openCustomTabs(widget.context)
    }

    final override fun onClick(widget: View) {
        // Any exception thrown while opening is caught and shown as a long toast, so a failed open
        // does not crash the click.
        runCatching { handleUrl(widget) }
            .onFailure {
                Toast.makeText(widget.context, R.string.text_browser_open_error, Toast.LENGTH_LONG).show()
            }
    }

    fun openCustomTabs(context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .addDefaultShareMenuItem()
            .setShowTitle(true)
            .setToolbarColor(toolbarColor)
            .build()

        CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent)
        CustomTabsHelper.openCustomTab(
            context,
            customTabsIntent,
            Uri.parse(url),
            ExternalBrowserOrWebViewFallback()
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Drops the underline that super sets and replaces the link colour with textColor.
        ds.isUnderlineText = false
        ds.color = textColor
    }
}
