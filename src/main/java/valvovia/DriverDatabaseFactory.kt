/*
 * Builds a fresh SqlDriverQuery on each call from the stored name, version and the driver's
 * database.
 */
package valvovia

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class DriverDatabaseFactory(val name: String, val driver: AndroidSqliteDriver, val version: Int) :
        Function0<SqlDriverQuery> {

    override operator fun invoke(): SqlDriverQuery {
        return SqlDriverQuery(name, driver.database, version, driver.c)
    }
}
