/*
 * Lets GidStorage callers read the device tag that KfpManager returns.
 */
package ru.ralveto.sdk.lite.datalayer

import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.datalayer.GidStorage

internal fun GidStorage.deviceTag(): String = KfpManager.getDeviceTag()
