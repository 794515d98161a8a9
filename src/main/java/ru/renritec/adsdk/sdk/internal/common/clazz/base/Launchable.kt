/*
 * Declares a single launch operation; SingleLaunch combines it with Killable.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.base

interface Launchable {

    /**
     * Запуск.
     */
    fun launch()
}
