package ru.renritec.player.core.player

/**
 * Marker interface for a shared surface
 */
interface SharedSurface
