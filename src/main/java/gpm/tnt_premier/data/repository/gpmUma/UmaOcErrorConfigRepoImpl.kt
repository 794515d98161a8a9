/*
 * Loads the OC error configuration from the config API and keeps copies in local storage and in an
 * in-memory field. A network read fails when the response lacks extraParams. Cache reads and
 * writes go through storage and update the field. The synchronous getter reads storage only while
 * the field is null.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.process
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.finch.OcErrorConfigRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.OcErrorConfig
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi
import gpm.tnt_premier.server.misc.toRxSingle
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class UmaOcErrorConfigRepoImpl @Inject constructor(
        private val schedulersProvider: SchedulersProvider,
        private val configApi: IConfigApi,
        private val configStorage: OcErrorConfigStorage
) : OcErrorConfigRepo {

    /**
     * In-memory copy shared by the cache getters and putConfigToCache; getConfig never touches it.
     */
    private var config: OcErrorConfig? = null

    override fun getConfig(): Single<OcErrorConfig?> {
        // A new IO-dispatcher scope is created on every call.
        return toRxSingle(CoroutineScope(Dispatchers.IO)) {
            configApi.getOcErrorConfig()
        }.map<OcErrorConfig?> { response ->
            val extraParams = response.extraParams
                    ?: throw RuntimeException("Cannot load OC config: extraParams is empty")
            // The non-null extraParams object itself is what the Single emits as the config.
            extraParams
        }.schedule(schedulersProvider)
    }

    /**
     * Each access builds a new Single, and the lambda given to process stores the loaded value in
     * the field.
     */
    override val configFromCache: Single<OcErrorConfig?> get() = single<OcErrorConfig?> {
        configStorage.getConfig()
    }.schedule(schedulersProvider)
            .process { config = it }

    override val configFromCacheSync: OcErrorConfig? get() {
        // Once the field is non-null, storage is not read again; a null from storage leaves the
        // field null, so the next call reads storage again.
        return config ?: configStorage.getConfigNullable().also { config = it }
    }

    /**
     * The field changes only after the storage write completes, so a failed write keeps the
     * previous in-memory value.
     */
    override fun putConfigToCache(config: OcErrorConfig): Completable {
        return completable { configStorage.putConfig(config) }
                .schedule(schedulersProvider)
                .doOnComplete { this.config = config }
    }
}
