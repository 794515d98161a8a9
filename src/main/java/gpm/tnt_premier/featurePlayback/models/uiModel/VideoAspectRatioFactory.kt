/*
 * Converts between aspect ratio modes and their view data: one method builds an item with an icon
 * for each mode, and the other maps a selected item's id back to a mode.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData.Companion.ID_FULL_SCREEN
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData.Companion.ID_RATIO_16X9
import javax.inject.Inject

class VideoAspectRatioFactory @Inject constructor() {

    fun getAvailableVideoRatioForView(): List<VideoAspectRatioViewData> {
        // Items follow the enum's declaration order, and the when must cover every entry, so a new
        // mode needs a new branch here.
        return AvailableAspectRatio.entries.map { aspectRatio ->
            when (aspectRatio) {
                AvailableAspectRatio.FULL_SCREEN ->
                    VideoAspectRatioViewData(
                        id = ID_FULL_SCREEN,
                        icon = R.drawable.ic_full_screen_ratio
                    )

                AvailableAspectRatio.RATIO_16X9 ->
                    VideoAspectRatioViewData(
                        id = ID_RATIO_16X9,
                        icon = R.drawable.ic_16x9_ratio
                    )
            }
        }
    }

    fun getVideoAspectRatioForPlayer(data: VideoAspectRatioViewData): AvailableAspectRatio {
        // Any id other than ID_FULL_SCREEN, including an unknown one, falls back to RATIO_16X9.
        return if (data.id == ID_FULL_SCREEN) {
            AvailableAspectRatio.FULL_SCREEN
        } else {
            AvailableAspectRatio.RATIO_16X9
        }
    }
}
