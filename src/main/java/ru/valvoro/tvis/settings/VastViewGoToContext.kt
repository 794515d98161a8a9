/*
 * Names where a go-to request came from, as passed to VastViewOverlayListener.onGoto.
 */
package ru.valvoro.tvis.settings

enum class VastViewGoToContext {

    Label,

    Fullscreen,
}
