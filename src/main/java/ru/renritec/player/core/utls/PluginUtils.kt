package ru.renritec.player.core.utls

import kotlin.LazyThreadSafetyMode
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.plugin.PlayerClientPlugin

/**
 * Возвращает плагин типа [T], присоединенный к данному плееру, или null.
 * [T] - тип искомого плагина.
 */
public inline fun <reified T : PlayerClientPlugin> CorePlayer.getPlugin(): T? {
    // Matches subclasses too, so when several plugins fit, the first in attachedPlugins wins.
    return attachedPlugins.firstOrNull { it is T } as? T
}

/**
 * Возвращает плагин типа [T], присоединенный к данному плееру, или выбрасывает исключение [IllegalStateException], если не найден.
 * [T] - тип искомого плагина.
 */
@Suppress("unused")
public inline fun <reified T : PlayerClientPlugin> CorePlayer.getRequiredPlugin(): T {
    return getPlugin() ?: error("${T::class.java} plugin not attached to the player")
}

/**
 * Получение плагина [T], присоединенного к данному плееру, или выброс исключения,
 * если он не присоединен, при первом обращении
 *
 * Обертка над [getRequiredPlugin] для отложенной инициализации
 * [T] - тип искомого плагина.
 *
 * Пример применения:
 * ```
 * val analyticsPlugin by player.requiredPlugin<AnalyticsPlugin>()
 * ```
 */
public inline fun <reified T : PlayerClientPlugin> CorePlayer.requiredPlugin(): Lazy<T> {
    // NONE takes no lock, so first access must come from one thread; the lookup, and any
    // exception, happen on first read, not at declaration.
    return lazy(LazyThreadSafetyMode.NONE) { getRequiredPlugin<T>() }
}
