/*
 * Pairs a playback Quality with its display title and a packed ARGB text color, as a PostModel.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

import androidx.annotation.ColorInt
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.objects.PostModel

data class QualityViewData(
    val qualityTitle: String,
    @ColorInt val textColor: Int,
    val quality: Quality,
) : PostModel
