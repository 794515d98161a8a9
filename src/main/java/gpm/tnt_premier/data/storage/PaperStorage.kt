/*
 * Implements Storage on top of Paper, mapping each table name to a Paper book and each key to an
 * entry in it. Writes go through update, which deletes the key and then creates it again. read
 * throws ErrorCacheRead when Paper returns null. readNullable treats any read failure as a damaged
 * entry: it logs the failure, removes the entry and returns null.
 */
package gpm.tnt_premier.data.storage

import one.premier.features.handheld.domain.entity.error.ErrorStorage
import io.paperdb.Paper
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import javax.inject.Inject

internal class PaperStorage<T : Any> @Inject constructor() : Storage<T> {

    companion object {
        const val TAG = "gpm.tnt_premier.data.storage.PaperStorage"
        private val logger: DummyLog = Logger.createLogger(TAG)
    }

    override fun clear(tableName: String) {
        Paper.book(tableName).destroy()
    }

    override fun create(
        tableName: String,
        key: String,
        data: T
    ) {
        Paper
            .book(tableName)
            .write(key, data)
    }

    override fun delete(
        tableName: String,
        key: String,
    ) {
        Paper
            .book(tableName)
            .delete(key)
    }

    /**
     * A null key list from Paper becomes an empty list.
     */
    override fun keys(tableName: String): List<String> {
        return Paper
            .book(tableName)
            .allKeys
            .orEmpty()
    }

    override fun path(
        tableName: String,
        key: String,
    ): String {
        return Paper
            .book(tableName)
            .getPath(key)
    }

    override fun read(
        tableName: String,
        key: String,
    ): T {
        return Paper
            .book(tableName)
            .read<T>(key)
            ?: throw ErrorStorage.ErrorCacheRead("error reading \"$key\" from book \"$tableName\"")
    }

    override fun readNullable(
        tableName: String,
        key: String,
    ): T? {
        // Because every Throwable is caught, any failure while reading deletes the entry, so later
        // reads find no entry instead of hitting the same failure again.
        return try {
            Paper
                .book(tableName)
                .read<T>(key)
        } catch (t: Throwable) {
            logger.error(t)
            delete(
                tableName = tableName,
                key = key,
            )
            null
        }
    }

    override fun update(
        tableName: String,
        key: String,
        data: T
    ) {
        delete(
            tableName = tableName,
            key = key,
        )
        create(
            tableName = tableName,
            key = key,
            data = data,
        )
    }
}
