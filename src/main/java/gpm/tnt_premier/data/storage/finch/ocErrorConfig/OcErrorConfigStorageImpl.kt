/*
 * Keeps an OcErrorConfig under one fixed key in a named table of the injected generic Storage,
 * handing each read and write straight to it.
 */
package gpm.tnt_premier.data.storage.finch.ocErrorConfig

import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.data.storage.Storage
import gpm.tnt_premier.objects.OcErrorConfig

import javax.inject.Inject

public class OcErrorConfigStorageImpl @Inject public constructor (
    private val storageConfig: Storage<@JvmSuppressWildcards OcErrorConfig>,
) : OcErrorConfigStorage {

    override fun getConfig(): OcErrorConfig {
        return storageConfig.read(TABLE, KEY)
    }

    override fun getConfigNullable(): OcErrorConfig? {
        return storageConfig.readNullable(TABLE, KEY)
    }

    override fun putConfig(content: OcErrorConfig) {
        storageConfig.update(TABLE, KEY, content)
    }

    public companion object {
        @JvmField
        public val TABLE: String = Table.OC_ERROR_CONFIG.name
        /**
         * All three methods use this same table and key, so putConfig replaces what both getters
         * return.
         */
        private const val KEY = "config"
    }
}
