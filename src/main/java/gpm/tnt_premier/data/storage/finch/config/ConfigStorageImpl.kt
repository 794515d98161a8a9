/*
 * Keeps one AppConfig in the backing storage under table "CONFIG" and key "config", which all
 * three methods share.
 */
package gpm.tnt_premier.data.storage.finch.config

import gpm.tnt_premier.data.storage.Storage
import gpm.tnt_premier.objects.AppConfig.AppConfig
import javax.inject.Inject

class ConfigStorageImpl @Inject constructor(
    storageConfig: Storage<AppConfig>
) : ConfigStorage {

    private val configStorage: Storage<AppConfig> = storageConfig

    override fun getConfig(): AppConfig {
        return configStorage.read("CONFIG", "config")
    }

    /**
     * Use this when no config may have been saved yet; getConfig reads the same entry but does not
     * return null.
     */
    override fun getConfigNullable(): AppConfig? {
        return configStorage.readNullable("CONFIG", "config")
    }

    override fun putConfig(content: AppConfig) {
        configStorage.update("CONFIG", "config", content)
    }

    companion object {}
}
