/*
 * Deferred opener that, when invoked, opens an SQLite connection to fileName through the driver
 * and uses kind to decide whether to restrict that connection.
 */
package valvovia;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionOpener implements Function0 {

    public final int kind;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionOpener(SQLiteDriver driver, String fileName, int kind) {
        this.kind = kind;
        this.driver = driver;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets query_only on the freshly opened connection before returning it, so write
        // statements run on it fail. Kind 1 and any other value return the connection exactly as
        // opened.
        switch (this.kind) {
            case 0:
                // read-only connection
                SQLiteConnection sQLiteConnectionOpen = this.driver.open(this.fileName);
                SQLite.execSQL(sQLiteConnectionOpen, "PRAGMA query_only = 1");
                return sQLiteConnectionOpen;
            case 1:
                return this.driver.open(this.fileName);
            default:
                return this.driver.open(this.fileName);
        }
    }
}
