/*
 * Keeps values in a Storage together with the time they were written, and hands them back only
 * while they are fresh enough. Each value is wrapped in DataTimeWrapper: put stamps it with the
 * current time, while update keeps an existing stamp, so edits do not reset an entry's age. get
 * runs the wrapper through validate, which deletes stale or incomplete entries and makes get throw
 * ErrorCacheRead instead of returning them.
 */
package gpm.tnt_premier.data.storage

import one.premier.features.handheld.domain.entity.error.ErrorStorage
import javax.inject.Inject

class ExpiringDataStorage<T> @Inject constructor(
    private val storage: Storage<DataTimeWrapper<T>>
) {

    fun update(
        table: Table,
        id: String,
        update: (oldValue: T?) -> T?,
    ) {
        val oldWrapper = storage.readNullable(
            tableName = table.tableName,
            key = id,
        )
        // The callback receives null when no entry exists; if it returns null, the entry is
        // removed rather than stored empty.
        val newData = update(oldWrapper?.data)
        if (newData != null) {
            // keep the original timestamp when the entry already exists
            val newWrapper: DataTimeWrapper<T> = oldWrapper
                ?.let { DataTimeWrapper(data = newData, timeStamp = oldWrapper.timeStamp) }
                ?: DataTimeWrapper.from(newData)
            storage.update(
                tableName = table.tableName,
                key = id,
                data = newWrapper,
            )
        } else {
            storage.delete(
                tableName = table.tableName,
                key = id,
            )
        }
    }

    fun put(
        table: Table,
        id: String,
        data: T,
    ) {
        storage.update(
            tableName = table.tableName,
            key = id,
            data = DataTimeWrapper.from(data),
        )
    }

    fun delete(
        table: Table,
        id: String,
    ) {
        storage.delete(
            tableName = table.tableName,
            key = id,
        )
    }

    fun get(
        table: Table,
        id: String,
        expirationTimeMs: Long?,
    ): T {
        // A missing entry, a wrapper that fails validation or a wrapper holding null data all end
        // in the ErrorCacheRead throw. A null expirationTimeMs skips the age check.
        return storage
            .readNullable(
                tableName = table.tableName,
                key = id,
            )
            ?.validate(
                expireTimeMs = expirationTimeMs,
                ifNotValid = {
                    storage.delete(
                        tableName = table.tableName,
                        key = id,
                    )
                }
            )
            ?.data
            ?: throw ErrorStorage.ErrorCacheRead("No valid data in cache for key \"$id\"")
    }

    fun clear(table: Table) {
        storage.clear(table.tableName)
    }

    data class DataTimeWrapper<T>(
        val data: T? = null,
        val timeStamp: Long? = null,
    ) {
        fun validate(
            expireTimeMs: Long? = null,
            ifNotValid: () -> Unit = {},
        ): DataTimeWrapper<T>? {
            this.data ?: run {
                ifNotValid()
                return null
            }
            val timeStampO = this.timeStamp ?: run {
                ifNotValid()
                return null
            }
            // Age is the current time minus the stored stamp. A value stamped at 1000, read at
            // 6000 with expireTimeMs 3000, has age 5000 and is rejected. An age equal to
            // expireTimeMs still passes, and a negative age (a stamp later than the clock) is
            // rejected.
            if (expireTimeMs != null) {
                val deltaMs = currTime() - timeStampO
                if (deltaMs < 0 || deltaMs > expireTimeMs) {
                    ifNotValid()
                    return null
                }
            }
            return this
        }

        companion object {
            private fun currTime(): Long = System.currentTimeMillis()

            fun <T> from(data: T): DataTimeWrapper<T> = DataTimeWrapper(
                data = data,
                timeStamp = System.currentTimeMillis(),
            )
        }
    }
}
