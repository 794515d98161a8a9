/*
 * Sets whether a profile setting is available from the profile config state: loaded configs are
 * searched for the setting type, while failed and none states fall back to fixed lists.
 */
package valvovia

import gpm.tnt_premier.deeplink.presentationlayer.models.ProfileScreenViewModel
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.ProfileConfigFail
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import gpm.tnt_premier.objects.account.ProfileConfigNone

class ProfileConfigUpdater(
    private val viewModel: ProfileScreenViewModel,
    private val settingType: String,
) {
    suspend fun update(profileConfig: ProfileConfigEntity) {
        // While updates are skipped, the availability value is left unchanged.
        if (viewModel.skipConfigUpdates) {
            return
        }
        if (profileConfig is ProfileConfigLoaded) {
            val config = viewModel.filterProfileSettingsMenuItems(profileConfig.result.result?.settingsMenu)
            viewModel.isSettingAvailable.setValue(
                config?.any {
                    it?.type == settingType
                } == true,
            )
        } else if (profileConfig is ProfileConfigFail) {
            // On failure only the downloads setting is available.
            viewModel.isSettingAvailable.setValue(settingType == "downloads")
        } else if (profileConfig is ProfileConfigNone) {
            viewModel.isSettingAvailable.setValue(
                listOf(
                    "downloads",
                    "settings",
                ).contains(settingType),
            )
        }
    }
}
