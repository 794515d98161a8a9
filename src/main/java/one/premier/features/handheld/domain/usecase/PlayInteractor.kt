/*
 * Adapts the legacy play interface to this module: play checks go to a restriction manager and
 * play-access lookups go to a repository, both fetched lazily from the Koin container on first
 * use.
 */
package one.premier.features.handheld.domain.usecase

import gpm.tnt_premier.legacy.IPlayInteractor
import gpm.tnt_premier.objects.video.PlayAccess
import one.premier.features.handheld.domain.managers.RestrictionManager
import one.premier.features.handheld.domain.repository.gpmUma.PlayRepo
import org.koin.java.KoinJavaComponent

internal class PlayInteractor : IPlayInteractor {

    private val playRepo by KoinJavaComponent.getKoin().inject<PlayRepo>()

    private val restrictionManager: Lazy<RestrictionManager> = KoinJavaComponent.getKoin().inject()

    override fun checkCanPlay() {
        restrictionManager.value.checkPlay()
    }

    override fun checkCanPlayOnMobile() {
        restrictionManager.value.checkPlayOnMobile()
    }

    override suspend fun getPlayAccess(videoId: String, params: Map<String, String>): Result<PlayAccess> {
        // A null from the repository becomes a NullPointerException through !!, which runCatching
        // returns as a failed Result along with any repository error.
        return runCatching { playRepo.getPlayAccess(videoId)!! }
    }

    @Deprecated("Use getPlayAccess with errors catching")
    override suspend fun getPlayAccessDeprecated(videoId: String, params: Map<String, String>): PlayAccess {
        // Same lookup, but a null or a repository error is thrown to the caller.
        return playRepo.getPlayAccess(videoId)!!
    }

}
