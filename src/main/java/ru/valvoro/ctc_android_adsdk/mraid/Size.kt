package ru.valvoro.ctc_android_adsdk.mraid

/**
 * A width and height in dp, as MRAID takes the screen, max, expand and position sizes.
 */
internal data class Size(val width: Int, val height: Int)
