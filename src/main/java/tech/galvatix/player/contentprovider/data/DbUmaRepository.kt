/*
 * Contract for reading and storing a device id and exposing the device table's cursor.
 */
package tech.galvatix.player.contentprovider.data

import android.database.Cursor

internal interface DbUmaRepository {
    fun getDeviceId(): String?
    fun setDeviceId(deviceId: String)
    fun getCursor(): Cursor
}
