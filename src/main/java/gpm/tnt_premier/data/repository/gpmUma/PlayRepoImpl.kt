/*
 * Fetches play access for a video through the UMA online accessor and turns success or known
 * failures into a PlayAccess with PlayAccessMapper. All three dependencies come lazily from
 * Injector on first use, so the empty constructor does no work. HttpException and
 * ErrorUmaServerRaw become error PlayAccess values; any other throwable reaches the caller.
 */
package gpm.tnt_premier.data.repository.gpmUma

import one.premier.handheld.datalayer.mappers.PlayAccessMapper
import one.premier.features.handheld.domain.entity.error.ErrorUmaServerRaw
import one.premier.base.errors.models.UmaServerRawError
import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo
import gpm.tnt_premier.objects.video.PlayAccess
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.base.injector.Injector
import retrofit2.HttpException
import retrofit2.Retrofit
import javax.inject.Inject

class PlayRepoImpl @Inject constructor(
) : PlayRepo {

    /**
     * Resolved under the "TAG_AUTH_CLIENT" tag and used only when an HttpException has to be
     * mapped.
     */
    private val retrofit: Lazy<Retrofit> = lazy {
        Injector.inject(
            "TAG_AUTH_CLIENT",
            Retrofit::class.java
        )
    }

    private val umaAccessor: Lazy<IUmaOnlineAccessor> = lazy {
        Injector.inject(
            null,
            IUmaOnlineAccessor::class.java
        ) }

    private val playAccessMapper: Lazy<PlayAccessMapper> = lazy {
        Injector.inject(
            null,
            PlayAccessMapper::class.java
        )
    }

    override suspend fun getPlayAccess(videoId: String): PlayAccess {
        try {
            umaAccessor.value.getPlayAccessOld(videoId)
            return playAccessMapper.value.mapPlayAccess()
        } catch (t: Throwable) {
            if (t is HttpException) {
                return playAccessMapper.value.mapPlayAccessError(
                    error = t,
                    retrofit = retrofit.value,
                )
            }

            // Raw UMA server errors are repackaged with their code and raw JSON so the mapper
            // receives them as UmaServerRawError.
            if (t is ErrorUmaServerRaw) {
                return playAccessMapper.value.mapPlayAccessError(UmaServerRawError(t.code, t.rawJson))
            }

            throw t
        }
    }
}
