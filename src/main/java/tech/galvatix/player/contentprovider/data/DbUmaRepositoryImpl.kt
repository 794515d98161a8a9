/*
 * Implements DbUmaRepository over a UmaDb table named TABLE_DEVICE, reading the id from that
 * table's first row and inserting each new id as a row.
 */
package tech.galvatix.player.contentprovider.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

internal class DbUmaRepositoryImpl private constructor(context: Context) : DbUmaRepository {

    private val db = UmaDb(context)

    /**
     * Returns null when the table has no rows, and the cursor is closed here before returning.
     */
    override fun getDeviceId(): String? {
        val cursor = db.read("TABLE_DEVICE")
        var deviceId: String? = null
        if (cursor.moveToFirst()) {
            deviceId = cursor.getString(cursor.getColumnIndex("DEVICE_ID"))
        }
        cursor.close()
        return deviceId
    }

    override fun setDeviceId(deviceId: String) {
        synchronized(db) {
            val device = ContentValues().apply {
                put("DEVICE_ID", deviceId)
            }
            db.insert("TABLE_DEVICE", device)
        }
    }

    /**
     * The returned cursor is left open, so the caller must close it.
     */
    override fun getCursor(): Cursor {
        return db.read("TABLE_DEVICE")
    }

    companion object {
        fun newInstance(context: Context): DbUmaRepository = DbUmaRepositoryImpl(context)
    }

}
