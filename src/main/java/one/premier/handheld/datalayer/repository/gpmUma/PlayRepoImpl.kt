/*
 * Fetches play access for a video through the UMA online accessor and converts the outcome with
 * PlayAccessMapper. HTTP errors and raw UMA server errors become mapped results instead of
 * exceptions. Any other throwable, including coroutine cancellation, is rethrown.
 */
package one.premier.handheld.datalayer.repository.gpmUma

import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.base.errors.models.UmaServerRawError
import one.premier.features.handheld.domain.repository.gpmUma.PlayRepo
import one.premier.handheld.datalayer.mappers.PlayAccessMapper
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import retrofit2.HttpException
import retrofit2.Retrofit

class PlayRepoImpl: PlayRepo {

    private val umaOnlineAccessor: Lazy<IUmaOnlineAccessor> =
        KoinJavaComponent.getKoin().inject(mode = KoinPlatformTools.defaultLazyMode())
    private val playAccessMapper: Lazy<PlayAccessMapper> =
        KoinJavaComponent.getKoin().inject(mode = KoinPlatformTools.defaultLazyMode())
    /**
     * This Retrofit client is bound to the Koin qualifier TAG_AUTH_CLIENT and is handed to the
     * mapper only when an HttpException is mapped.
     */
    private val authRetrofit: Lazy<Retrofit> =
        KoinJavaComponent.getKoin().inject(named("TAG_AUTH_CLIENT"), KoinPlatformTools.defaultLazyMode())

    override suspend fun getPlayAccess(videoId: String): PlayAccess? {
        try {
            // Here only a failure of this call changes the outcome; on success the result comes
            // from mapPlayAccess.
            umaOnlineAccessor.value.getPlayAccessOld(videoId)
            return playAccessMapper.value.mapPlayAccess()
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> return playAccessMapper.value.mapPlayAccessError(e, authRetrofit.value)
                is UmaServerRawError -> return playAccessMapper.value.mapPlayAccessError(e)
                else -> throw e
            }
        }
    }
}
