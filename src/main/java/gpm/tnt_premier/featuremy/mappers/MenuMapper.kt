/*
 * Maps menu item string ids to an icon resource name and to a numeric menu id string, through two
 * static lookups in the companion object. getIconName falls back to "ic_info" for null or unlisted
 * ids.
 */
package gpm.tnt_premier.featuremy.mappers

import javax.inject.Inject

class MenuMapper @Inject constructor() {

    companion object {

        @JvmStatic
        fun getIconName(id: String?): String {
            return when (id) {
                "settings" -> "ic_p_settings"
                "help" -> "ic_p_help"
                "activatePromocode" -> "ic_promo"
                "logout" -> "ic_p_exit"
                "changeProfile" -> "ic_p_change_profile"
                "subscriptions" -> "ic_p_subscribe"
                "history" -> "ic_p_history"
                "favorites" -> "ic_p_favorites"
                "restoreSubscriptions" -> "ic_p_restore_subscription"
                "activate_tv" -> "ic_p_tv"
                else -> "ic_info"
            }
        }

        /**
         * The numbering has gaps: 6, 7 and 14 are not produced. For example, "history" gives "4"
         * and "settings" gives "10".
         */
        @JvmStatic
        fun getMenuId(id: String?): String {
            return when (id) {
                "activate_tv" -> "0"
                "logout" -> "1"
                "subscriptions" -> "2"
                "favorites" -> "3"
                "history" -> "4"
                "restoreSubscriptions" -> "5"
                "changeProfile" -> "8"
                "help" -> "9"
                "settings" -> "10"
                "activatePromocode" -> "11"
                "agreement" -> "12"
                "privacy" -> "13"
                "recommendation_rules" -> "15"
                else -> "ic_info"
            }
        }
    }
}
