package ru.renritec.adsdk.sdk.internal.common.clazz.base

/**
 * KillableObject implements this so that repeated kill calls clean up only once.
 */
interface Killable {

    /**
     * Уничтожить объект (освобождить занимаемые ресурсы)
     */
    fun kill()
}
