/*
 * Implements the device-id contract over UmaDb's TABLE_DEVICE table. getDeviceId reads the
 * DEVICE_ID column of the first row and closes its cursor. setDeviceId inserts a row while holding
 * the db object's monitor. getCursor returns a cursor that the caller must close. Instances come
 * only from newInstance, because the constructor is private.
 */
package tech.galvatix.player.internal.core.contentprovider.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

internal class DbUmaRepositoryImpl private constructor(context: Context): DbUmaRepository {

    companion object {

        fun newInstance(context: Context): DbUmaRepository {
            return DbUmaRepositoryImpl(context)
        }
    }

    private val db = UmaDb(context)

    override fun getDeviceId(): String? {
        val deviceCursor = db.read("TABLE_DEVICE")
        val deviceId: String?
        if (deviceCursor.moveToFirst()) {
            deviceId = deviceCursor.getString(deviceCursor.getColumnIndex("DEVICE_ID"))
        } else {
            deviceId = null
        }
        // The cursor is closed after the value has been read, including on an empty table, where
        // null is returned.
        return deviceId.also {
            deviceCursor.close()
        }
    }

    override fun setDeviceId(deviceId: String) {
        // Only writes take this lock; getDeviceId and getCursor read without it.
        synchronized(db) {
            ContentValues().apply {
                this.put("DEVICE_ID", deviceId)
            }.let {
                db.insert("TABLE_DEVICE", it)
            }
        }
    }

    override fun getCursor(): Cursor? {
        return db.read("TABLE_DEVICE")
    }
}
