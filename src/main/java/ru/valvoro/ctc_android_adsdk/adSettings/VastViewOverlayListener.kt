package ru.valvoro.ctc_android_adsdk.adSettings

/**
 * Actions of the user on the overlay shown over a VAST ad.
 */
interface VastViewOverlayListener {
    fun onSkip()

    /**
     * The argument is the origin of the action (label or fullscreen).
     */
    fun onGoto(context: VastViewGoToContext)
    fun onClose()
    fun onPlay()
}
