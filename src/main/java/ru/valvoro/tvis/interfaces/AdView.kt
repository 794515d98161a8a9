/*
 * Ad view contract: it notifies AdViewListener subscribers through a multicast delegate, is
 * prepared with data and settings, reports metadata, follows the media playhead, plays and is
 * released.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener

interface AdView {

    val multicast: MulticastDelegate<AdViewListener>
    fun prepare(data: Any?, adSettings: ComplexSettings)
    suspend fun getMeta(): AdMeta?
    suspend fun setMediaPlayHead(mediaPlayHead: Long)
    suspend fun play()
    fun release()

}
