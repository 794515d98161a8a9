/*
 * Adapts a plain function into a Room migration between the given start and end versions, handing
 * it the database when Room runs migrate.
 */
package valvovia

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.functions.Function1

internal class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val migrateCallback: Function1<SupportSQLiteDatabase, Any?>,
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        migrateCallback.invoke(db)
    }
}
