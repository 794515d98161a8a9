/*
 * Fetches the profile config through the account manager, stores it on the view model and posts a
 * settings-menu state to stateLiveData. The callback runs only after a success, with the config
 * and a null error; on failure only a state is posted.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.ProfileConfigResponse

suspend fun ProfileConfigLoader(
    accountViewModel: AccountViewModel,
    callback: (ProfileConfigResponse?, Throwable?) -> Unit
) {
    try {
        // The config is saved before mapping, so profileConfig stays set even if the mapper throws
        // afterwards.
        val config = accountViewModel.accountManager.getProfileConfigSuspend()
            .also { accountViewModel.profileConfig = it }
        val settingsMenu = config.result?.settingsMenu
        // A null result or a missing or empty menu still counts as success and posts an empty
        // list.
        if (settingsMenu.isNullOrEmpty()) {
            accountViewModel.stateLiveData.postValue(Success(emptyList()))
        } else {
            val menu =
                accountViewModel.mapper.mapSettings(settingsMenu)
            accountViewModel.stateLiveData.postValue(Success(menu))
        }
        callback.invoke(config, null)
    } catch (e: ApiException) {
        if (e.code == 4000) {
            accountViewModel.stateLiveData.postValue(InvalidData())
        } else {
            accountViewModel.stateLiveData.postValue(Fail(e))
        }
    } catch (e: Throwable) {
        accountViewModel.stateLiveData.postValue(Fail(e))
    }
}
