package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domainRefactoring.interactors.version.IsValidVersionInteractor
import javax.inject.Inject

/**
 * Tells whether the installed version is below the minimum that the config asks for.
 */
class VersionInteractor @Inject constructor() {

    fun isNeedUpdate(currentVersion: String, minVersion: String): Boolean =
        IsValidVersionInteractor.isCurrentVersionOutdated(currentVersion, minVersion)
}
