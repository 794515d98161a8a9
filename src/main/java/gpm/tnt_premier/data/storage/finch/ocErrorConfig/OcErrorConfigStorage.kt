/*
 * Declares reading, nullable reading and writing of a stored OcErrorConfig object.
 */
package gpm.tnt_premier.data.storage.finch.ocErrorConfig

import gpm.tnt_premier.objects.OcErrorConfig

public interface OcErrorConfigStorage {
    public fun getConfig(): OcErrorConfig

    public fun getConfigNullable(): OcErrorConfig?

    public fun putConfig(content: OcErrorConfig)
}
