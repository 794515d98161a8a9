/*
 * Requests a scroll-capture image from the callback with both arguments null and returns its
 * result.
 */
package valvovia

import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback

internal suspend fun ScrollCaptureImageContinuation(
    scrollCaptureCallback: ComposeScrollCaptureCallback
) = scrollCaptureCallback.onScrollCaptureImageRequest(null, null)
