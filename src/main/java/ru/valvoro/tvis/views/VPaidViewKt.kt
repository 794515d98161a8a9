/*
 * JavaScript names; vpaidJsVar is the page object that VPaidEventController subscribes ad events
 * on.
 */
@file:JvmName("VPaidViewKt")

package ru.valvoro.tvis.views

val jsNsVpaidView: String = "androidVpaidView"
val vpaidJsVar: String = "window.vpaidAd"
