/*
 * Loads one page of a profile's video view history as a single RxJava result.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.VideoViewHistory
import io.reactivex.Single

interface GpmViewsRepo {
    fun getUmaHistory(profileID: String?, pageNumber: String): Single<Root<VideoViewHistory>>
}
