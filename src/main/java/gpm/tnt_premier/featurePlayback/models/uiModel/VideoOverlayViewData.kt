/*
 * Holds an overlay's id, title and icon resource id.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

data class VideoOverlayViewData(
    val id: String,
    val title: String,
    val iconRes: Int
)
