/*
 * Keeps a TabLayout in step with a list of items and reports selections as items. Setting items
 * clears and rebuilds every tab, lets the creator fill each one in, and tags it with the item id.
 * The single listener added at construction finds the item by that tag and forwards it.
 */
package gpm.tnt_premier.featureBase.ui.view.tabs

import com.google.android.material.tabs.TabLayout

public class TabLayoutConductor(
    private val tabLayout: TabLayout,
    private val tabCreator: (TabLayout.Tab, TabItem) -> Unit = NoOpTabCreator
) {
    public var items: List<TabItem> = emptyList()
        set(value) {
            field = value

            // Adding the first tab makes TabLayout select it, so this flag marks such callbacks as
            // not from the user.
            itemsUpdating = true
            tabLayout.removeAllTabs()
            for (item in value) {
                val tab = tabLayout.newTab()
                tabCreator(tab, item)
                tab.tag = item.id
                tabLayout.addTab(tab)
            }
            itemsUpdating = false
        }

    public var onTabSelectedListener: (TabItem, TabLayout.Tab, fromUser: Boolean) -> Unit =
        NoOpSelectionListener

    private var itemsUpdating: Boolean = false

    init {
        tabLayout.addOnTabSelectedListener(object :
            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Because lookup is by tag, a tab whose tag matches no item's id raises no
                // callback.
                items.firstOrNull { it.id == tab.tag }?.let {
                    onTabSelectedListener(it, tab, !itemsUpdating)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    private object NoOpTabCreator : (TabLayout.Tab, TabItem) -> Unit {
        override fun invoke(tab: TabLayout.Tab, item: TabItem) {}
    }

    private object NoOpSelectionListener : (TabItem, TabLayout.Tab, Boolean) -> Unit {
        override fun invoke(item: TabItem, tab: TabLayout.Tab, fromUser: Boolean) {}
    }
}
