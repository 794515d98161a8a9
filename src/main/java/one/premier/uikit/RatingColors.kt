package one.premier.uikit

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.R

/**
 * Background tint of a rating badge: high from 7.0, medium from 5.0, low below (the same
 * thresholds as the compose rating labels). Null for a rating of 0, which means "no rating".
 */
fun getRatingColorStateList(context: Context, rating: Float): ColorStateList? {
    if (rating == 0f) return null
    val color = when {
        rating >= 7.0f -> R.color.rating_high
        rating >= 5.0f -> R.color.rating_medium
        else -> R.color.rating_low
    }
    return ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

@JvmName("getRatingColorStateListOf")
fun Context.getRatingColorStateList(rating: Float): ColorStateList? = getRatingColorStateList(this, rating)
