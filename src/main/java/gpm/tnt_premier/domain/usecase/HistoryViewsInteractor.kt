/*
 * Loads one page of viewing history, scoped to the current profile.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.repository.GpmViewsRepo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.VideoViewHistory
import io.reactivex.Single
import javax.inject.Inject

class HistoryViewsInteractor @Inject constructor(
    private val gpmViewsRepo: GpmViewsRepo,
    private val credentialHolder: CredentialHolder,
) {

    fun getJustUmaHistory(pageNumber: String): Single<Root<VideoViewHistory>> {
        // The main profile sends a null profileID. Any other chosen profile sends its own id.
        return gpmViewsRepo.getUmaHistory(
            profileID = if (credentialHolder.isChosenMainProfile) null else credentialHolder.profileID,
            pageNumber = pageNumber
        )
    }
}
