/*
 * Each instance is a deferred bind: the value, slot and type are fixed when it is built and
 * written only once a program is passed in. A null value is bound as SQL NULL whatever the type.
 */
package valvovia

import androidx.sqlite.db.SupportSQLiteProgram
import java.io.Serializable

// Binds one nullable argument into a SQLite program at position index + 1.
// argumentType selects the value's type: 0 Boolean, 1 ByteArray, 2 Double, 3 Long, else String.
class SqlBindArgument(
    private val value: Serializable?,
    private val index: Int,
    private val argumentType: Int,
) : (SupportSQLiteProgram) -> Unit {
    override fun invoke(program: SupportSQLiteProgram) {
        // Bind positions are one-based.
        val index = index + 1
        when (argumentType) {
            0 -> {
                // The cast throws ClassCastException if the value is not of the type that
                // argumentType names, and the same holds in each branch.
                val bool = this.value as Boolean?
                if (bool == null) {
                    program.bindNull(index)
                } else {
                    // Booleans are stored as integers, so true is bound as 1 and false as 0.
                    program.bindLong(index, if (bool) 1L else 0L)
                }
            }
            1 -> {
                val blob = this.value as ByteArray?
                if (blob == null) {
                    program.bindNull(index)
                } else {
                    program.bindBlob(index, blob)
                }
            }
            2 -> {
                val double = this.value as Double?
                if (double == null) {
                    program.bindNull(index)
                } else {
                    program.bindDouble(index, double.toDouble())
                }
            }
            3 -> {
                val long = this.value as Long?
                if (long == null) {
                    program.bindNull(index)
                } else {
                    program.bindLong(index, long)
                }
            }
            else -> {
                // Any argumentType outside 0 to 3 lands here, so the value must then be a String
                // or null.
                val string = this.value as String?
                if (string == null) {
                    program.bindNull(index)
                } else {
                    program.bindString(index, string)
                }
            }
        }
    }
}
