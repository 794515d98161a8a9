/*
 * Extra controls for on-demand video: total duration, favourite state with its loading flag,
 * download and settings toggles, and top-controls visibility. Separate nullable listeners handle
 * button taps and seek gestures.
 */
package gpm.tnt_premier.featurePlayback.models.api

import androidx.annotation.IntRange

interface VodControlsApi {

    fun setDuration(@IntRange(from = 0) duration: Long)

    var isEnabledFavoriteBtn: Boolean
    var isFavorite: Boolean
    var isFavoriteLoading: Boolean

    var isEnabledDownloadBtn: Boolean

    var isSettingsBtnVisible: Boolean


    fun setVodControlsButtonListener(vodControlsButtonListener: VodControlsButtonListener?)
    fun getVodControlsButtonListener(): VodControlsButtonListener?
    fun setVodControlsSeekListener(vodControlsSeekListener: VodControlsSeekListener?)
    fun getVodControlsSeekListener(): VodControlsSeekListener?

    var isTopControlsVisible: Boolean

    interface VodControlsButtonListener {
        fun onFavoriteClick()
        fun onDownloadClick()
    }

    interface VodControlsSeekListener {
        fun onSeekStarted()
        /**
         * Only the end callback carries the chosen time.
         */
        fun onSeekEnded(seekTime: Long)
    }
}
