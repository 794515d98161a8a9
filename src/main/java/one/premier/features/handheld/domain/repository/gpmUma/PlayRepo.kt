/*
 * Suspending lookup of a video's PlayAccess by id; the result may be null.
 */
package one.premier.features.handheld.domain.repository.gpmUma

import gpm.tnt_premier.objects.video.PlayAccess

interface PlayRepo {

    suspend fun getPlayAccess(videoId: String): PlayAccess?
}
