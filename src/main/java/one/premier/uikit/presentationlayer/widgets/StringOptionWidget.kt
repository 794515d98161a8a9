/*
 * An option row with a title, a subtitle and an icon, whose children are looked up by id in the
 * inflated content the first time they are used. setIcon sets or clears the icon image and its
 * click handler in one call.
 */
package one.premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.uikit.R

@StabilityInferred(parameters = 0)
class StringOptionWidget(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    private val titleView by lazy { findViewById<TextView>(R.id.option_title) }

    private val subtitleView by lazy { findViewById<TextView>(R.id.option_subtitle) }

    private val iconView by lazy { findViewById<ImageView>(R.id.option_icon) }

    fun setIcon(@DrawableRes drawableResId: Int?, callback: (() -> Unit)? = null) {
        // A null resource clears the image and a null callback removes the click listener, so one
        // call with nulls resets both.
        if (drawableResId == null) {
            iconView.setImageDrawable(null)
        } else {
            iconView.setImageResource(drawableResId)
        }
        if (callback == null) {
            iconView.setOnClickListener(null)
        } else {
            iconView.setOnClickListener { callback() }
        }
    }
}
