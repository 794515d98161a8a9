/*
 * Suspends while it rewinds the wrapped ad viewer's media play head to zero.
 */
package valvovia

import ru.valvoro.tvis.AdViewer

class AdViewerContinuation2(private val viewer: AdViewer) {
    suspend fun invokeSuspend() = viewer.setMediaPlayHead(0L)
}
