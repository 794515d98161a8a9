/*
 * Declares a single suspending PlayAccess lookup for a video id.
 */
package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.video.PlayAccess

interface PlayRepo {
    suspend fun getPlayAccess(videoId: String): PlayAccess
}
