package valvovia

import ru.valvoro.ctc_android_adsdk.AdViewer

// Task 0 removes the ad view from the viewer; any other task stops the current ad, if one is shown.
private suspend fun runAdViewerTask(taskId: Int, viewer: AdViewer) {
    if (taskId == 0) {
        viewer.removeView()
        return
    }

    val adView = viewer.f ?: return
    adView.stopAd()
}
