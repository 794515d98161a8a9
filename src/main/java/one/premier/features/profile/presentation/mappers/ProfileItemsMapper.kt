/*
 * Turns server settings-menu entries into display rows, each with a title, a drawable resource id
 * and its type string. Entries are filtered by the billing flag, icons are looked up by name in
 * the app resources, and unauthorized users get a promo code row placed first.
 */
package one.premier.features.profile.presentation.mappers

import android.content.Context
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import one.premier.features.profile.presentation.objects.ProfileItem
import org.koin.java.KoinJavaComponent

class ProfileItemsMapper {
    @Suppress("MemberVisibilityCanBePrivate", "ConstPropertyName")
    companion object {
        const val RES_DRAWABLE: String = "drawable"
    }

    /**
     * Koin resolves this only on the first access to value, so building the mapper needs no
     * context, but mapOptions does.
     */
    private val contextLazy: Lazy<Context> = KoinJavaComponent.getKoin().inject<Context>()

    fun mapOptions(
        items: List<ProfileConfigResponse.Result.SettingsMenu?>,
        isAuthorized: Boolean,
    ): List<ProfileItem> {
        // Read once per call from a boolean resource; when it is false, both spellings of the
        // restore-subscriptions type are dropped.
        val isBillingEnabled = contextLazy.value.resources.getBoolean(gpm.tnt_premier.feature.account.R.bool.gms_billing_enabled)
        @Suppress("UnnecessaryVariable")
        val mapped = buildList<ProfileItem> {
            items.forEach {
                // Subscription restore entries are only shown when billing is enabled
                val filter = it == null ||
                    ((it.type == "recover_subscriptions" || it.type == "restoreSubscriptions") && !isBillingEnabled)

                // Null and filtered entries are skipped, so the result can be shorter than items,
                // while the kept entries stay in their order.
                if (it != null && !filter) {
                    val title = it.title ?: ""

                    // Drawable names are resolved to resource ids at runtime
                    val resName: String = when (it.type) {
                        "subscriptions" ->
                            "subscriptions_profile_ic"

                        "restoreSubscriptions" ->
                            "restore_subs_profile_ic"

                        "history" ->
                            "history_profile_ic"

                        "activatePromocode" ->
                            "promocode_profile_ic"

                        "favorites" ->
                            "favorites_profile_ic"

                        "downloads" ->
                            "downloads_profile_ic"

                        "activate_tv" ->
                            "tv_connect_profile_ic"

                        "settings" ->
                            "settings_profile_ic"

                        "logout" ->
                            "logout_profile_ic"

                        "help" ->
                            "help_profile_ic"

                        else -> ""
                    }

                    // A type not listed above maps to an empty name, for which getIdentifier
                    // returns 0, so that row carries no valid drawable id.
                    val resId = contextLazy.value.resources.getIdentifier(resName, RES_DRAWABLE, contextLazy.value.packageName)
                    val type = it.type ?: ""

                    add(ProfileItem(title, resId, type))
                }
            }
        }.toMutableList()

        // The row is inserted at index 0 even if the server list already had an activatePromocode
        // entry, and its icon is a direct resource reference, not a name lookup.
        if (!isAuthorized) {
            mapped.add(0,
                ProfileItem(
                    title = contextLazy.value.getString(gpm.tnt_premier.uikit.R.string.promocode_activation_title_appbar),
                    image = one.premier.features.profile.R.drawable.promocode_profile_ic,
                    type = "activatePromocode"
                )
            )
        }

        return mapped
    }
}
