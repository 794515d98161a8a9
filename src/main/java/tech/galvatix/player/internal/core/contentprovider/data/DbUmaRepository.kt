/*
 * Contract for reading and writing a device id and exposing its backing cursor.
 */
package tech.galvatix.player.internal.core.contentprovider.data

import android.database.Cursor

interface DbUmaRepository {

    fun getDeviceId(): String?

    fun setDeviceId(deviceId: String)

    fun getCursor(): Cursor?
}
