package ru.renritec.adsdk.sdk.internal.common.clazz.base

/**
 * Спецификация инициализации-уничтожения для классов, предусматривающих однократное использование.
 */
interface SingleLaunch : Killable, Launchable
