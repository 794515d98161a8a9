/*
 * Keeps the app config in ConfigStorage with an in-memory copy. Async reads and writes run on the
 * provided schedulers and update cachedConfig. The sync read serves that copy and falls back to
 * storage when the copy is empty.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.data.storage.finch.config.ConfigStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.process
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.AppConfig.AppConfig
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

internal class LocalConfigRepoImpl @Inject constructor(
	private val schedulersProvider: SchedulersProvider,
	private val configStorage: ConfigStorage
) : LocalConfigRepo {
	/**
	 * Holds the last config read or written; null until one of those succeeds.
	 */
	private var cachedConfig: AppConfig? = null

	override fun getAppConfigFromCache(): Single<AppConfig> {
		return single { configStorage.getConfig() }
			.schedule(schedulersProvider)
			.process { cachedConfig = it }
	}

	override fun getAppConfigFromCacheSync(): AppConfig? {
		// Once a copy exists, storage is not read again. A null from storage leaves the copy
		// empty, so the next call reads storage again.
		return cachedConfig ?: configStorage.getConfigNullable()?.also { cachedConfig = it }
	}

	override fun putAppConfigToCache(config: AppConfig): Completable {
		return completable { configStorage.putConfig(config) }
			.schedule(schedulersProvider)
			.doOnComplete { cachedConfig = config }
	}
}
