/*
 * Tab bar items that carry a title, an optional screen type and both state icons.
 */
package one.premier.features.apptabs.presentationlayer.objects

sealed interface NavigationTabItem : IconState {
    val title: String
    val screenType: String?

    data class Default(
        override val activeIcon: TabIcon,
        override val notActiveIcon: TabIcon,
        override val title: String,
        override val screenType: String?,
    ) : NavigationTabItem

    /**
     * Has the same fields as Default. Being a separate type lets callers tell this tab apart with
     * a when check.
     */
    data class More(
        override val activeIcon: TabIcon,
        override val notActiveIcon: TabIcon,
        override val title: String,
        override val screenType: String?,
    ) : NavigationTabItem
}
