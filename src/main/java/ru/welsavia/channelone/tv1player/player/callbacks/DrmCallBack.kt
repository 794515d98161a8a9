/*
 * A single callback that receives each DRM state change.
 */
package ru.welsavia.channelone.tv1player.player.callbacks

import ru.welsavia.channelone.tv1player.player.DrmState

interface DrmCallBack {
    fun onDrmChange(drmState: DrmState)
}
