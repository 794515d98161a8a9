/*
 * Exposes app info as an observed value that the repository builds from injected build config data
 * and credentials.
 */
package gpm.tnt_premier.domain.usecase

import appinfo.AppInfoRepository
import credentials.CredentialHolder
import df.g_2
import df.i_2
import gpm.tnt_premier.domain.entity.appinfo.BuildConfigData
import javax.inject.Inject

class AppInfoInteractor @Inject constructor(
    private val buildConfigData: BuildConfigData,
    private val appInfoRepo: AppInfoRepository,
    private val credentialHolder: CredentialHolder
) {

    /**
     * The lambda receives a String value and hands building to the repository along with both
     * injected dependencies.
     */
    fun observeAppInfo() = g_2(
        i_2(appInfoRepo.observeAppInfo(), null, "")
    ) { value: String ->
        appInfoRepo.createAppInfo(buildConfigData, credentialHolder, value)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
