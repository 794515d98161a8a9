package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.view.View

import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

/**
 * Download button of a video: the top-icon button in layout, plus the listener that opens the
 * downloads screen when the user taps a finished download.
 */
class DownloadButtonHandler(
    layout: View,
    val listener: IListener,
) : TopIconButtonBinder(layout) {

    interface IListener {
        fun openDownloads()
    }
}
