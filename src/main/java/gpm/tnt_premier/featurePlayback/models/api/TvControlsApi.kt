/*
 * Controls for TV-style playback. They offer visibility flags for the title, back, settings,
 * quality and channel-change buttons, and one nullable listener for channel-change and full-screen
 * taps.
 */
package gpm.tnt_premier.featurePlayback.models.api

interface TvControlsApi {

    val isHandleSlide: Boolean

    var isTitleVisible: Boolean

    var isBackBtnVisible: Boolean

    var isSettingsBtnVisible: Boolean

    var isQualityBtnVisible: Boolean

    var isChangeChannelVisible: Boolean

    fun setTvControlsButtonListener(listener: TvControlsButtonListener?)
    fun getTvControlsButtonListener(): TvControlsButtonListener?

    interface TvControlsButtonListener {
        fun onClickBtnChangeChannel()

        fun onClickBtnFullScreen()

        fun onClickBtnExitFullScreen()
    }
}
