/*
 * Callbacks an overlay raises for skip, go-to, close and play actions.
 */
package ru.valvoro.tvis.settings

interface VastViewOverlayListener {
    fun onSkip()
    fun onGoto(context: VastViewGoToContext)
    fun onClose()
    fun onPlay()
}
