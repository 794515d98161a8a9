/*
 * Read and write contract for whether the screen may sleep. Being sealed, its implementations stay
 * in this package and module.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying.manager

public sealed interface KeepScreenManager {
    public val isScreenSleepAllowed: Boolean

    public fun setAllowScreenSleep(isAllow: Boolean)
}
