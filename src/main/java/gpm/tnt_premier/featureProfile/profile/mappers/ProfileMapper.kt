/*
 * Builds the profile screen's texts and settings menu from the server app config. Each text falls
 * back to a bundled string resource when the config lacks it. Each menu item's type string is
 * stored and also handed to the type-to-screen lookup.
 */
package gpm.tnt_premier.featureProfile.profile.mappers

import android.annotation.SuppressLint
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.profile.models.DisplayText
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class ProfileMapper @Inject constructor(
    @SuppressLint("StaticFieldLeak") private val res: ResourceManager
) {

    /**
     * Each field takes the config value when present and otherwise the resource string, so a null
     * profile yields all-default texts.
     */
    fun mapDisplayText(config: AppConfig): DisplayText {
        val profile = config.profile
        val auth = DisplayText.Auth(
            prompt = profile?.auth?.prompt ?: res.getString(R.string.profile_auth_prompt),
            login = profile?.auth?.login ?: res.getString(R.string.profile_auth_login),
        )

        val messages = DisplayText.Logout(
            title = profile?.logout?.title ?: res.getString(R.string.profile_log_out_confirm_title),
            message = profile?.logout?.message ?: "",
            confirm = profile?.logout?.confirm ?: res.getString(R.string.profile_log_out_confirm_yes),
            cancel = res.getString(R.string.cancel),
        )
        return DisplayText(auth, messages)
    }

    /**
     * Null entries are kept rather than dropped. They become items with an empty type and title,
     * whose target resolves to null. The lookup runs only when the item's lambda is invoked.
     */
    fun mapSettings(items: List<ProfileConfigResponse.Result.SettingsMenu?>): List<SettingsTargetItem> = items.map { item ->
        SettingsTargetItem(item?.type ?: "", item?.title ?: "") { targetConstruct(item?.type ?: "") }
    }

    /**
     * Several screens accept two type spellings. Any unknown or empty type returns null, so
     * callers must handle a missing target.
     */
    fun targetConstruct(type: String): FeatureScreen? = when (type) {
        "favorites" -> FeatureScreen.FavoritesDetailFeatureScreen
        "promocode", "activatePromocode" -> FeatureScreen.PromoCodeFeatureScreen
        "my_subscriptions", "subscriptions" -> FeatureScreen.MySubscriptionsFeatureScreen
        "settings" -> FeatureScreen.SettingsFeatureScreen
        "help" -> FeatureScreen.HelpFeatureScreen
        "activate_tv","authByCode" -> FeatureScreen.AuthByCodeFeatureScreen
        "history" -> FeatureScreen.HistoryDetailFeatureScreen
        "downloads" -> FeatureScreen.DownloadsFeatureScreen
        "recover_subscriptions", "restoreSubscriptions" -> FeatureScreen.RestoreSubscriptionsFeatureScreen
        else -> null
    }
}
