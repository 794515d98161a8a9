/*
 * The name under which the page's event callbacks reach VPaidEventController's bridge methods.
 */
@file:JvmName("VPaidEventControllerKt")

package ru.valvoro.tvis.views

val jsNsVpaidEvents: String = "androidVpaidEvents"
