package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.view.View

import gpm.tnt_premier.featureDownloads.downloads.common.models.AbstractDownloadTask
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

/**
 * Download button of a video: the top-icon button in layout, plus the listener that opens the
 * downloads screen when the user taps a finished download.
 */
class DownloadButtonHandler(
    layout: View,
    val listener: IListener,
) : TopIconButtonBinder(layout) {

    private var downloadTask: AbstractDownloadTask? = null

    /**
     * Keeps the download task of the video this button shows; clicks report it.
     */
    fun attachTask(task: AbstractDownloadTask) {
        downloadTask = task
    }

    /**
     * Clicks before a task is attached report nothing.
     */
    fun setOnDownloadClicked(callback: (AbstractDownloadTask) -> Unit) {
        setOnClickListener { downloadTask?.let(callback) }
    }

    interface IListener {
        fun openDownloads()
    }
}
