/*
 * Suspends on SegmentDownloadHandler.loadFromNodr with the given parameters and returns its result
 * untyped, for callers within this module.
 */
package valvovia

import com.dorsaren.core.webview.handlers.SegmentDownloadHandler
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams

internal suspend fun SegmentLoadContinuation(segmentDownloadHandler: SegmentDownloadHandler, nodrSegmentDownloadParams: NodrSegmentDownloadParams): Any? {
    return segmentDownloadHandler.loadFromNodr(nodrSegmentDownloadParams)
}
