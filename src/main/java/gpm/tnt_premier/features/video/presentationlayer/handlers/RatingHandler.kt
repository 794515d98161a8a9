/*
 * Shows the Premier, Kinopoisk and IMDb ratings in three text views and hides each one whose value
 * is missing or zero.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers

import android.view.View
import android.widget.TextView

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.Rating

import one.premier.uikit.leftDrawable

class RatingHandler(view: View) {
    private val premierRatingView: TextView = view.findViewById(R.id.premier_rating_tv)
    private val kinopoiskRatingView: TextView = view.findViewById(R.id.rating_kinopoisk_tv)
    private val imdbRatingView: TextView = view.findViewById(R.id.rating_imdb_tv)

    fun bind(rating: Rating?) {
        // A null rating turns all three values into 0f, so all three views are hidden.
        val premierRating = rating?.rating ?: 0f
        val kinopoiskRating = rating?.ratingKinopoisk ?: 0f
        val imdbRating = rating?.ratingImdb ?: 0f

        // Only the Premier view gets an icon; the other two show plain text.
        premierRatingView.leftDrawable(
            gpm.tnt_premier.uikit.R.drawable.icon_premier_rating,
            gpm.tnt_premier.uikit.R.dimen.badge_icon_size
        )

        applyRating(premierRating, premierRatingView)
        applyRating(kinopoiskRating, kinopoiskRatingView)
        applyRating(imdbRating, imdbRatingView)
    }

    private companion object {
        fun applyRating(ratingValue: Float, view: TextView) {
            // The text is set even when the view is hidden, for example "8.1" for 8.1f and "0.0"
            // for zero.
            view.visibility = if (ratingValue == 0f) View.GONE else View.VISIBLE
            view.text = ratingValue.toString()
        }
    }
}
