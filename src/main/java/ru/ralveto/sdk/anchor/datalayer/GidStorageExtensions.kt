/*
 * Exposes the device tag from KfpManager as a GidStorage extension; the receiver instance is
 * unused.
 */
package ru.ralveto.sdk.anchor.datalayer

import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.datalayer.GidStorage

fun GidStorage.deviceTag(): String = KfpManager.getDeviceTag()
