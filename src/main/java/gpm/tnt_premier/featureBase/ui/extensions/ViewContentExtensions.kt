package gpm.tnt_premier.featureBase.ui.extensions

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import kotlin.math.roundToInt

/**
 * Loads the image at [url] into this view.
 */
fun ImageView.load(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * Loads the image at [url] into the card's image view.
 */
fun AspectRatioCardViewWithImage.load(url: String) = getImage().load(url)

/**
 * Shows [value], or hides the view (GONE) when it is null or blank.
 */
fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * Sets the progress from a share in [0, 1] of the bar's max.
 */
fun ProgressBar.setProgressFloat(value: Float) {
    progress = (value * max).roundToInt()
}
