package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadRequirementsInteractor

/**
 * Suspends on [DownloadRequirementsInteractor.checkAllowDownloadOnMobileData], which throws when downloading over
 * mobile data is not allowed.
 */
public fun interface AllowMobileDownloadContinuation {
    public suspend operator fun invoke(): Any?
}

public fun bindAllowMobileDownloadContinuation(interactor: DownloadRequirementsInteractor): AllowMobileDownloadContinuation {
    // The bound reference captures this interactor, so each invoke repeats the check with its
    // current state instead of a cached result.
    return AllowMobileDownloadContinuation(interactor::checkAllowDownloadOnMobileData)
}
