/*
 * Finds an attached client plugin by its reified type among the player's plugins: nullable,
 * failing when absent, or as a deferred lookup.
 */
package ru.renritec.player.mediasession.utils

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

public inline fun <reified T : MediaSessionPlayerClientPlugin> MediaSessionPlayer.getPlugin(): T? {
    // Subclasses match too, so when several plugins fit T, the first in plugins order wins.
    return plugins.firstOrNull { it is T } as? T
}

public inline fun <reified T : MediaSessionPlayerClientPlugin> MediaSessionPlayer.getRequiredPlugin(): T {
    return checkNotNull(getPlugin<T>()) {
        "${T::class.java} plugin not attached to the player"
    }
}

public inline fun <reified T : MediaSessionPlayerClientPlugin> MediaSessionPlayer.requiredPlugin(): Lazy<T> =
    lazy(mode = LazyThreadSafetyMode.NONE) {
        getRequiredPlugin<T>()
    }
