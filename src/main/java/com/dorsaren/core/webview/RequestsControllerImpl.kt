/*
 * Keeps the segment requests in flight in a list guarded by the object's monitor, since every
 * public method is synchronized. A holder enters through put and leaves only after both the player
 * side and the JS side report closing; whichever close comes second removes it. clear releases
 * every buffer and drops all holders at once. Bypass decisions count only holders whose player
 * stream is still open.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal

internal class RequestsControllerImpl(
    private val remoteConfig: RemoteConfig,
    private val onAbortSegmentListener: OnAbortSegmentListener
) : RequestsController {

    /**
     * Lookups are a linear search by segment id. put accepts a second holder with the same id, and
     * lookups then return the first match.
     */
    private val holders = ArrayList<SegmentRequestHolder>(4)

    private fun findHolder(
        segmentId: SegmentId
    ) = holders.find { it.segmentId == segmentId }

    @Synchronized
    override fun clear() {
        holders.forEach { it.segmentBuffer.release() }
        holders.clear()
    }

    @Synchronized
    override fun contains(segmentId: SegmentId) = findHolder(segmentId) != null

    @Synchronized
    override fun get(segmentId: SegmentId) = findHolder(segmentId)

    @Synchronized
    override fun getRequestBuffer(segmentId: SegmentId) = findHolder(segmentId)?.segmentBuffer

    @Synchronized
    override fun getRequestHeaders(segmentId: SegmentId) = findHolder(segmentId)
        ?.requestInternal
        ?.headers
        ?: emptyMap()

    @Synchronized
    override fun onPlayerStreamClose(segmentId: SegmentId, isFullyRead: Boolean) {
        val holder = findHolder(segmentId) ?: return

        holder.onPlayerClose()
        if (holder.canRemove()) {
            holders.remove(holder)
        }

        // The abort is reported even when the holder was just removed, so a player that stops
        // reading early still notifies the abort listener.
        if (!isFullyRead) {
            onAbortSegmentListener.onAbortSegment(segmentId)
        }
    }

    @Synchronized
    override fun onSegmentClose(segmentId: SegmentId) {
        val holder = findHolder(segmentId) ?: return

        holder.onJsClose()
        if (holder.canRemove()) {
            holders.remove(holder)
        }
    }

    @Synchronized
    override fun put(holder: SegmentRequestHolder) {
        holders += holder
    }

    @Synchronized
    override fun requestsCount(): Int = holders.size

    @Synchronized
    override fun shouldBypassRequest(request: RequestInternal): Boolean {
        val activeRequestsCount = holders.count { !it.isPlayerClosed }

        // Example: with a threshold of 2 and two holders whose player stream is still open, a
        // third request is bypassed. Holders closed only on the JS side still count.
        return activeRequestsCount >= remoteConfig.bypassThreshold
    }
}
