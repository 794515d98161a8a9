package ru.renritec.adsdk.sdk.internal.common.clazz.base

/**
 * Спецификация инициализации-уничтожения для классов, предусматривающих однократное использование.
 */
internal interface SingleLaunch : Killable, Launchable
