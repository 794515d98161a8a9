/*
 * Holds display-ready texts for the video detail screen, with rating annotated to the 0 to 1
 * range.
 */
package gpm.tnt_premier.featureVideoDetail.main.models

import androidx.annotation.FloatRange

data class VideoDetailModel(
    val videoTitle: String,
    val filmTitle: String,
    @FloatRange(from = 0.0, to = 1.0)
    val rating: Float,
    val subtitle: String,
    val description: String
)
