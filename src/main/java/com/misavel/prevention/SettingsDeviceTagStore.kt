package com.misavel.prevention

import com.russhwolf.settings.Settings

internal class SettingsDeviceTagStore(
    private val settings: Settings
) : TimestampHolder {

    /// Кэш для deviceTag
    private var deviceTag: String = ""

    /// Кэш для лучшей производительности
    private var storedNumber: Long = -1L

    /**
     * Cache is set first, so later reads skip the store.
     */
    override fun setDeviceTag(value: String) {
        this.deviceTag = value
        /// Отправка на запись в базу данных
        settings.putString(keyDeviceTag, deviceTag)
    }

    override fun getDeviceTag(): String {
        /// Если кэш оказался сброшен, то повторное чтение из базы данных
        if (deviceTag.isEmpty()) {
            // An empty cache forces a read; on failure the tag stays empty and is retried on the
            // next call.
            deviceTag =
                runCatching { settings.getString(keyDeviceTag, deviceTag) }.onFailure {
                    Logger2.logDebug(this, "Error getString from setting: ${it.message}")
                }.getOrDefault(deviceTag)
        }
        return deviceTag
    }

    override fun setTimestamp(timestamp: Long) {
        /// Обновляем кэш и отправляем на сохранение
        this.storedNumber = timestamp
        this.settings.putLong(keyLastUpdate, storedNumber)
    }

    override fun getTimestamp(): Long {
        /// Если кэш еще не был заполнен, то делаем запрос к базе данных
        if (storedNumber == -1L) {
            this.storedNumber = this.settings.getLong(
                key = keyLastUpdate,
                defaultValue = 0 /// Если не успеем получить из базы данных
            )
        }
        return storedNumber
    }

    /**
     * Renaming these slots orphans values already saved under them.
     */
    private companion object {
        /// Slot for device tag
        private const val keyDeviceTag = "a01"

        /// Slot where last update time stamp is stored
        private const val keyLastUpdate = "a02"
    }
}
