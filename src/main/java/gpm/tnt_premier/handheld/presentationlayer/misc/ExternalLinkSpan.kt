/*
 * A BrowserSpan that first offers the url to other installed apps through a chooser, and falls
 * back to the Custom Tab only when OpenLinkHelper returns no intent.
 */
package gpm.tnt_premier.handheld.presentationlayer.misc

import android.graphics.Color
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

class ExternalLinkSpan(
    url: String,
    @ColorInt textColor: Int = Color.WHITE,
    @ColorInt toolbarColor: Int = Color.WHITE
) : BrowserSpan(url, textColor, toolbarColor) {

    override fun handleUrl(widget: View) {
        val playStoreIntent = OpenLinkHelper.createChooserIntent(widget.context, this.url)

        if (playStoreIntent != null) {
            ContextCompat.startActivity(widget.context, playStoreIntent, null)
        } else {
            super.handleUrl(widget)
        }
    }
}
