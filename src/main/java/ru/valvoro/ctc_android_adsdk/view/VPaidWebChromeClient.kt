/*
 * Gives a WebView a blank 1x1 video poster in place of the default, and swallows page console
 * output.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class VPaidWebChromeClient : WebChromeClient() {
    val emptyBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    public override fun getDefaultVideoPoster(): Bitmap? {
        return emptyBitmap
    }

    /**
     * Returning true marks every message as handled, so WebView does not log it itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return true
    }
}
