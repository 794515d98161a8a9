/*
 * Adapts the framework's corruption callback to a support-library callback: the raw database is
 * wrapped through the helper companion, keyed by dbRef, and then handed to delegate.
 */
package valvovia

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class CorruptionForwarder(
    @JvmField val delegate: SupportSQLiteOpenHelper.Callback,
    @JvmField val dbRef: NoOpOpenHelperCallback
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase?) {
        val companion = DatabaseOpenHelper.openHelperCompanion
        // A null database throws here, before delegate is called.
        val frameworkDb: FrameworkSQLiteDatabase = companion.getWrappedDb(dbRef, dbObj!!)
        delegate.onCorruption(frameworkDb)
    }
}
