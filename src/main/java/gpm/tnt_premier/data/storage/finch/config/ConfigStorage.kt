/*
 * Contract for reading and writing the stored AppConfig, including a nullable read.
 */
package gpm.tnt_premier.data.storage.finch.config

import gpm.tnt_premier.objects.AppConfig.AppConfig

interface ConfigStorage {
    fun getConfig(): AppConfig
    fun getConfigNullable(): AppConfig?
    fun putConfig(content: AppConfig)
}
