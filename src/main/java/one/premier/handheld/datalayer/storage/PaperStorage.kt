/*
 * Stores objects in PaperDB books, with one book per table name, and each method opens the book by
 * name on every call. readNullable catches any read failure, logs it and deletes the unreadable
 * key, so later reads return null instead of failing again. read, by contrast, throws
 * ErrorCacheRead when no value comes back.
 */
package one.premier.handheld.datalayer.storage

import androidx.compose.runtime.internal.StabilityInferred

import gpm.tnt_premier.legacy.Storage

import io.paperdb.Paper

import javax.inject.Inject

import one.premier.features.handheld.domain.entity.error.ErrorStorage
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * Key-value (ключ-значение) хранилище на базе PaperDB.
 */
@StabilityInferred(parameters = 2)
internal class PaperStorage<T : Any> @Inject constructor() : Storage<T> {

    override fun path(tableName: String, key: String): String {
        val path = Paper.book(tableName).getPath(key)
        return path
    }

    override fun create(tableName: String, key: String, data: T) {
        Paper.book(tableName).write(key, data)
    }

    override fun read(tableName: String, key: String): T {
        return Paper.book(tableName).read<T>(key) ?: throw ErrorStorage.ErrorCacheRead("error reading \"$key\" from book \"$tableName\"")
    }

    override fun readNullable(tableName: String, key: String): T? {
        return try {
            Paper.book(tableName).read<T>(key)
        } catch (th: Throwable) {
            log.error(th)
            delete(tableName, key)
            null
        }
    }

    /**
     * The old value is deleted before the new one is written, so the key is briefly absent between
     * the two calls.
     */
    override fun update(tableName: String, key: String, data: T) {
        delete(tableName, key)
        create(tableName, key, data)
    }

    override fun delete(tableName: String, key: String) {
        Paper.book(tableName).delete(key)
    }

    /**
     * A null key list from PaperDB becomes an empty list.
     */
    override fun keys(tableName: String): List<String> = Paper.book(tableName).allKeys ?: emptyList()

    override fun clear(tableName: String) {
        // Destroying the book removes every key in that table.
        Paper.book(tableName).destroy()
    }

    companion object {
        const val TAG = "gpm.tnt_premier.data.storage.PaperStorage"
        private val log: DummyLog = Logger.createLogger(TAG)
    }

}
