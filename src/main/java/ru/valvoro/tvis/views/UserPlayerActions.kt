/*
 * Commands a caller can issue to an ad player, plus an active flag it can read and set.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.settings.VastViewGoToContext

interface UserPlayerActions {
    fun close()
    fun skip()
    fun isActive(): Boolean
    fun setActive(active: Boolean)
    fun pause()
    fun resume()
    fun goto(context: VastViewGoToContext)
    fun reset()
}
