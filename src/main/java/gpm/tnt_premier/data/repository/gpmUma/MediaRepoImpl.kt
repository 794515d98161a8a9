/*
 * Serves media files and the UMA user to the domain layer as RxJava streams, reading from the
 * online accessor or from MediaStorage. Network calls run as coroutines in one shared IO scope and
 * are bridged to Single with toRxSingle, while cache reads and writes are wrapped with single and
 * completable. Every chain ends with schedule(schedulersProvider).
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.storage.gpmUma.media.MediaStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.MediaRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.MediaFile
import gpm.tnt_premier.objects.video.UmaUser
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MediaRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val api: IUmaOnlineAccessor,
    private val mediaStorage: MediaStorage
) : MediaRepo {
    /**
     * One scope lives as long as the instance, and nothing here cancels it, so requests launched
     * through it are not tied to a caller's lifecycle.
     */
    protected val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)

    override fun getMediaFile(videoId: String): Single<MediaFile> {
        // A null result becomes an empty list, so a missing payload ends up as the IOException
        // from FirstValidMediaFile rather than a null crash.
        return scope.toRxSingle { api.getMediaFile(videoId).result.orEmpty() }
            .map(FirstValidMediaFile)
            .schedule(schedulersProvider)
    }

    override fun getMediaFileFromCache(videoId: String, lifetime: Long?): Single<MediaFile> {
        return single { mediaStorage.getMediaFile(videoId, lifetime) }
            .schedule(schedulersProvider)
    }

    override fun getUmaUser(): Single<UmaUser> {
        // Any failure of the user request is replaced by a default UmaUser(), so its errors do not
        // reach subscribers.
        return scope.toRxSingle {
            api.getUmaUser()
        }.onErrorReturn { UmaUser() }
            .schedule(schedulersProvider)
    }

    override fun putMediaFileToCache(videoId: String, mediaFile: MediaFile): Completable {
        return completable { mediaStorage.putMediaFile(videoId, mediaFile) }.schedule(schedulersProvider)
    }

    /**
     * Picks the first file whose isValid is true, e.g. [invalid, A, B] with A and B valid gives A;
     * an empty or all-invalid list fails the Single with IOException.
     */
    private object FirstValidMediaFile : (List<MediaFile>) -> MediaFile {
        override fun invoke(files: List<MediaFile>): MediaFile {
            return files.firstOrNull { it.isValid }
                ?: throw IOException("MediaFile not found")
        }
    }
}
