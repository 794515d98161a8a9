package valvovia

import ru.valvoro.ctc_android_adsdk.AdViewer

// Resumes collecting the viewer's views.
class AdViewerContinuation(val viewer: AdViewer) {

    suspend fun invokeSuspend(): Any? {
        // Returns whatever views the viewer currently holds.
        return viewer.getAllViews()
    }
}
