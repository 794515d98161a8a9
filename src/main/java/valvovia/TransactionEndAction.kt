/*
 * Invokes the driver's c with a commit text when kind is 0 and a rollback text for any other kind.
 */
package valvovia

import app.cash.sqldelight.logs.LogSqliteDriver

class TransactionEndAction(
    private val driver: LogSqliteDriver,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> driver.c.invoke("TRANSACTION COMMIT")
            else -> driver.c.invoke("TRANSACTION ROLLBACK")
        }
    }
}
