/*
 * Builds the profile screen's texts and settings entries from the app config. Most missing texts
 * are filled from string resources.
 */
package one.premier.handheld.presentationlayer.objects

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.models.profile.DisplayText
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.settings.SettingsTargetItem

import org.koin.java.KoinJavaComponent

class ProfileMapper {

    /**
     * Resolved lazily from the global Koin container; mapDisplayText always reads the cancel label
     * from it, so its first call resolves it.
     */
    private val resourceManager: ResourceManager by KoinJavaComponent.getKoin().inject()

    fun mapDisplayText(config: AppConfig): DisplayText {
        val auth = DisplayText.Auth(
            prompt = config.profile?.auth?.prompt
                ?: resourceManager.getString(R.string.profile_auth_prompt),
            login = config.profile?.auth?.login
                ?: resourceManager.getString(R.string.profile_auth_login)
        )
        // Unlike the other texts, a missing message becomes an empty string rather than a
        // resource, and the cancel label always comes from resources because the config is never
        // read for it.
        val logout = DisplayText.Logout(
            title = config.profile?.logout?.title
                ?: resourceManager.getString(R.string.profile_log_out_confirm_title),
            message = config.profile?.logout?.message.orEmpty(),
            confirm = config.profile?.logout?.confirm
                ?: resourceManager.getString(R.string.profile_log_out_confirm_yes),
            cancel = resourceManager.getString(R.string.cancel)
        )
        return DisplayText(auth, logout)
    }

    fun mapSettings(items: List<ProfileConfigResponse.Result.SettingsMenu?>): List<SettingsTargetItem> {
        return items.mapNotNull {
            // Missing menu entries are skipped
            if (it == null) return@mapNotNull null
            // A non-null entry with a null type or title still yields an item, with an empty tag
            // or title.
            return@mapNotNull SettingsTargetItem(
                tag = it.type.orEmpty(),
                title = it.title.orEmpty()
            )
        }
    }
}
