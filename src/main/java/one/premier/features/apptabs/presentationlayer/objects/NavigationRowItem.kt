/*
 * Models a navigation bar row: either a promo button (Trial) or a tab built from a profile config
 * entry (Default). Nullable base properties let callers read any row without checking its subtype.
 */
package one.premier.features.apptabs.presentationlayer.objects

import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.pages.TabPageTypes
import gpm.tnt_premier.objects.subscriptions.MenuPromoButtonItem
import gpm.tnt_premier.objects.tab.ScreenNavArgs

// TODO: надо просто переделать
sealed class NavigationRowItem {

    /**
     * Assigned after creation. Because it sits outside every constructor, data class equals and
     * hashCode ignore it.
     */
    var screenNavArgs: ScreenNavArgs? = null

    open val title: String? = null
    open val activeIcon: TabIcon? = null
    open val notActiveIcon: TabIcon? = null
    open val type: TabPageTypes? = null
    open val screenId: String? = null
    open val tabProfileConfig: ProfileConfigResponse.Result.TabBar? = null

    data class Trial(
        val item: MenuPromoButtonItem,
    ) : NavigationRowItem()

    data class Default(
        override val activeIcon: TabIcon,
        override val notActiveIcon: TabIcon,
        override val tabProfileConfig: ProfileConfigResponse.Result.TabBar
    ) : NavigationRowItem(), IconState {
        /**
         * Read from tabProfileConfig on every access, and null whenever its pages is null.
         */
        override val title: String?
            get() = tabProfileConfig.pages?.title
        override val type: TabPageTypes?
            get() = tabProfileConfig.pages?.type
        override val screenId: String?
            get() = tabProfileConfig.getScreenId()
    }
}
