/*
 * Reports page start to the VpaidLoadCallback and keeps web links out of the ad view.
 */
package tech.galvatix.player.internal.feature.ads.vpaid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri

internal class VpaidWebViewClient(val callback: VpaidLoadCallback) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback.onLoadingStart()
        super.onPageStarted(view, url, favicon)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val context: Context = view!!.context
        // http and https links open in an external app via ACTION_VIEW, and the WebView stays on
        // its page. Other schemes return false so the WebView handles them itself.
        return if (url!!.startsWith("http://") || url.startsWith("https://")) {
            context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            true
        } else {
            false
        }
    }
}
