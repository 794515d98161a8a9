/*
 * Aspect ratio picker item with an id and drawable icon.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

import androidx.annotation.DrawableRes
import gpm.tnt_premier.objects.PostModel

data class VideoAspectRatioViewData(
    val id: Int,
    @DrawableRes val icon: Int,
) : PostModel {

    companion object {
        /**
         * Ids the factory maps back to modes.
         */
        const val ID_FULL_SCREEN = 0
        const val ID_RATIO_16X9 = 1
    }
}
