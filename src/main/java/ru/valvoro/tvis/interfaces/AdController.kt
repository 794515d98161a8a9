/*
 * Controls an ad lifecycle and hears player events as a PlayerListener, and initialize may throw.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.interfaces.PlayerListener

interface AdController : PlayerListener {

    @Throws(Exception::class)
    fun initialize(initData: Any)
    fun refresh()
    fun cancel()
}
