/*
 * Caches values in a Storage together with the time they were written, and serves them only while
 * they are younger than an age the caller gives. Reads go through DataTimeWrapper.validate, which
 * deletes stale or incomplete entries from storage as a side effect; get then throws instead of
 * returning null. put stamps the current time, while update keeps the stamp of an existing entry,
 * so editing data does not extend its lifetime.
 */
package one.premier.handheld.datalayer.storage

import androidx.compose.runtime.internal.StabilityInferred

import gpm.tnt_premier.legacy.Storage

import javax.inject.Inject

import one.premier.features.handheld.domain.entity.error.ErrorStorage

/**
 * Обёртка над [Storage]. Позволяет определить время актуальности данных.
 *
 * @param storage хранилище
 */
@StabilityInferred(parameters = 0)
internal class ExpiringDataStorage<T> @Inject constructor(
    private val storage: Storage<DataTimeWrapper<T>>
) {

    /**
     * Throws ErrorStorage.ErrorCacheRead when the entry is missing, has null data or timestamp, or
     * is older than expirationTimeMs; a null expirationTimeMs skips the age check.
     */
    fun get(
        table: Table,
        id: String,
        expirationTimeMs: Long?
    ): T {
        return storage
            .readNullable(
                table.tableName,
                id
            )
            ?.validate(
                expireTimeMs = expirationTimeMs,
                ifNotValid = { storage.delete(table.tableName, id) }
            )
            ?.data ?: throw ErrorStorage.ErrorCacheRead("No valid data in cache for key \"$id\"")
    }

    fun put(table: Table, id: String, data: T) {
        storage.update(
            table.tableName,
            id,
            DataTimeWrapper.from(data)
        )
    }

    fun update(
        table: Table,
        id: String,
        update: (T?) -> T?
    ) {
        val existingWrapper = storage.readNullable(
            table.tableName,
            id
        )

        // The callback receives null when nothing is stored or the stored data is null, and
        // returning null from it deletes the entry.
        val modifiedData = update(existingWrapper?.data)

        if (modifiedData != null) {
            // Copying keeps the old timeStamp, so the entry still ages from its first write rather
            // than from this update; only a new entry gets the current time.
            val wrapper = existingWrapper
                ?.copy(data = modifiedData)
                ?: DataTimeWrapper.from(modifiedData)
            storage.update(
                table.tableName,
                id,
                wrapper
            )
        } else {
            storage.delete(
                table.tableName,
                id
            )
        }
    }

    fun delete(table: Table, id: String) {
        storage.delete(
            table.tableName,
            id
        )
    }

    fun clear(table: Table) {
        storage.clear(table.tableName)
    }

    /**
     * Вспомогательная обёртка. В неё инкапсулируем данные и время их получения.
     *
     * @param data данные
     * @param timeStamp время в мс, когда данные получены
     */
    @StabilityInferred(parameters = 1)
    data class DataTimeWrapper<T>(
        val data: T? = null,
        val timeStamp: Long? = null,
    ) {

        companion object {
            fun <T> from(data: T): DataTimeWrapper<T> = DataTimeWrapper(
                data = data,
                timeStamp = System.currentTimeMillis()
            )

            private fun currTime(): Long = System.currentTimeMillis()
        }

        fun validate(
            expireTimeMs: Long? = null,
            ifNotValid: () -> Unit = {},
        ): DataTimeWrapper<T>? {
            if (data == null || timeStamp == null) {
                ifNotValid()
                return null
            }
            if (expireTimeMs != null) {
                // For example, data stamped at 1000 ms with expireTimeMs 500 passes a check at
                // 1500 (500 is not greater than 500) but fails at 1600 (600). A negative
                // difference means the clock now reads earlier than the stamp, and that is treated
                // as invalid too.
                val timePassedMs = currTime() - timeStamp
                if (
                    timePassedMs < 0 ||
                    timePassedMs > expireTimeMs // данные устарели
                ) {
                    ifNotValid()
                    return null
                }
            }
            return this@DataTimeWrapper
        }

    }

}
