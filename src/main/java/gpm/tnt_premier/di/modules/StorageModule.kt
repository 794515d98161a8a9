package gpm.tnt_premier.di.modules

import gpm.tnt_premier.data.metrica.session.MetricaSessionStorage
import gpm.tnt_premier.data.metrica.session.MetricaSessionStorageImpl
import gpm.tnt_premier.data.storage.PaperStorage
import gpm.tnt_premier.data.storage.Storage
import gpm.tnt_premier.data.storage.finch.config.ConfigStorage
import gpm.tnt_premier.data.storage.finch.config.ConfigStorageImpl
import gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorage
import gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorageImpl
import gpm.tnt_premier.data.storage.gpmUma.media.MediaStorage
import gpm.tnt_premier.data.storage.gpmUma.media.MediaStorageImpl
import toothpick.config.Module

/**
 * The local storages of the "app scope": the Paper-backed key-value storage and the config
 * storages over it.
 */
class StorageModule : Module() {
    init {
        bind(Storage::class.java).to(PaperStorage::class.java)
        bind(ConfigStorage::class.java).to(ConfigStorageImpl::class.java)
        bind(OcErrorConfigStorage::class.java).to(OcErrorConfigStorageImpl::class.java)
        bind(MediaStorage::class.java).to(MediaStorageImpl::class.java)
        // The metrica session (id and time) over the metrica preferences that DataModule binds.
        bind(MetricaSessionStorage::class.java).to(MetricaSessionStorageImpl::class.java)
    }
}
