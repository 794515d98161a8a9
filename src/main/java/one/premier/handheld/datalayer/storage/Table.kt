/*
 * Table names are the shared PREFIX followed by each table's own prefix.
 */
package one.premier.handheld.datalayer.storage

internal class Table(private val prefix: String) {
    val tableName: String
        get() = PREFIX + prefix
}

const val PREFIX = "storage."
