/*
 * Enumerates the MRAID command names, each constant spelled exactly as the command it stands for.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

enum class MraidCommand {
    close,
    createCalendarEvent,
    expand,
    open,
    playVideo,
    resize,
    setOrientationProperties,
    setResizeProperties,
    storePicture,
    useCustomClose
}
