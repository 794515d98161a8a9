package ru.renritec.player.merging.utils

import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.plugins.MergingPlayerPlugin

/**
 * Возвращает плагин по заданному типу, или `null` если такой плагин не установлен в данный плеер.
 */
inline fun <reified T : MergingPlayerPlugin> MergingPlayer.getPlugin(): T? = plugins.firstOrNull { plugin ->
    plugin is T
} as? T

/**
 * Возвращает плагин по заданному типу, или выбрасывает исключение если такой плагин не установлен в данный плеер.
 * Помимо стандартного функционала [getPlugin] выбрасывает исключение **удобнее учитывать, что
 * плагин может быть не подключен. С помощью данной функции не используется [Lazy].**
 */
inline fun <reified T : MergingPlayerPlugin> MergingPlayer.getRequiredPlugin(): T =
    getPlugin<T>()
        ?: throw IllegalStateException("${T::class.java} plugin not attached to the player")

/**
 * Возвращает плагин по заданному типу, или выбрасывает исключение если такой плагин не установлен в данный плеер.
 * Помимо стандартного функционала [getPlugin] выбрасывает исключение **удобнее учитывать, что
 * плагин может быть не подключен**
 */
inline fun <reified T : MergingPlayerPlugin> MergingPlayer.requiredPlugin(
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE
): Lazy<T> = lazy(mode) {
    // Runs on the first read of value, not when the delegate is declared, so a missing plugin
    // throws only then. The default NONE mode has no locking, so the first read belongs on a
    // single thread.
    getRequiredPlugin<T>()
}
