/*
 * Serves the app config to callers from the local cache and refreshes it from remote sources.
 * Freemium checks read the cached config. The remote refresh adjusts the config and credential
 * state before storing it. Call updateFinchConfig before the non-null accessors, because they
 * throw when the cache is empty.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.AppVersion
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.entity.toVersion
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import gpm.tnt_premier.domain.repository.RemoteConfigRepo
import gpm.tnt_premier.domain.repository.finch.OcErrorConfigRepo
import gpm.tnt_premier.legacy.ILegacyConfigInteractor
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.OcErrorConfig
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ConfigInteractor @Inject constructor(
    private val remoteConfigRepo: RemoteConfigRepo,
    private val localConfigRepo: LocalConfigRepo,
    private val ocErrorConfigRepo: OcErrorConfigRepo,
    private val credentialHolder: CredentialHolder,
) : ILegacyConfigInteractor {

    val cachedConfig: Single<AppConfig>
        get() = localConfigRepo.getAppConfigFromCache()

    /**
     * Throws RuntimeException when the cache holds no config; use configNullable where that can
     * happen.
     */
    val config: AppConfig
        get() = configNullable ?: throw RuntimeException("Config not found")

    override val configNullable: AppConfig?
        get() = localConfigRepo.getAppConfigFromCacheSync()

    val ocErrorConfig: OcErrorConfig?
        get() = ocErrorConfigRepo.configFromCacheSync

    override val appConfig: AppConfig
        get() = config

    /**
     * The lowest app version the config still allows on phones, or null when the config or its
     * forceUpdate section does not give one.
     */
    fun getMinAppVersion(): AppVersion? = configNullable?.forceUpdate?.minVersionMobile?.toVersion()

    fun updateFinchConfig(): Single<AppConfig> {
        return remoteConfigRepo.getAppConfig()
            .andThenDo { appConfig ->
                appConfig.favoriteInfo = AppConfig.FavoriteInfo(SOURCE_UMA)
                // System argument fallback: the config's vodType if set, else the system from the
                // first age restriction's API params, else the literal. For example, with no
                // apiParams but a first restriction whose system is "x", systemArg becomes "x".
                credentialHolder.systemArg =
                    appConfig.apiParams?.vodType
                        ?: appConfig.usersProfile?.ageRestriction?.firstOrNull()?.getParamsForApi?.system
                        ?: "hwi_vod_id"
                // The config is cached only after favoriteInfo and systemArg are set, so the cache
                // holds the adjusted copy.
                localConfigRepo.putAppConfigToCache(appConfig)
            }
    }

    fun updateOcErrorConfig(): Completable {
        return ocErrorConfigRepo.getConfig()
            .flatMapCompletable { ocErrorConfigRepo.putConfigToCache(it) }
    }

    override fun findFreemiumTag(filmVideo: FilmVideo): FilmVideo.Tag? {
        return config.freemium?.filmVideoTag?.let { findFreemiumTag(filmVideo, it) }
    }

    /**
     * True unless the id is listed. A missing freemium section, cardgroup or exclude list also
     * yields true. This throws when no config is cached.
     */
    fun isCardgroupFreemiumEnabled(objectId: String): Boolean {
        return !(config.freemium?.cardgroup?.excludeObjectIds?.contains(objectId) ?: false)
    }

    fun findFreemiumTag(
        filmVideo: FilmVideo,
        freemiumFilmVideoTag: AppConfig.Freemium.FreemiumFilmVideoTag
    ): FilmVideo.Tag? {
        // A blank tag id is never matched, so videos whose tags have blank ids are not taken as
        // freemium.
        if (freemiumFilmVideoTag.id.isNullOrBlank()) {
            return null
        }

        // Returns the first tag with an equal id, or null when allTags is null or nothing matches.
        return filmVideo.allTags?.find { it?.id == freemiumFilmVideoTag.id }
    }

    companion object {

        const val SOURCE_UMA = "uma"

    }
}
