/*
 * A TabLayout whose tabs show only the item text as the standard tab label. Items and the
 * selection listener delegate to a conductor that rebuilds the tabs and maps selections back to
 * items.
 */
package gpm.tnt_premier.featureBase.ui.view.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

public class TabLayoutText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    private val conductor = TabLayoutConductor(this, TextTabCreator)

    public var items: List<TabItem>
        get() = conductor.items

        set(value) { conductor.items = value }

    public var onTabSelectedListener: (TabItem, TabLayout.Tab, fromUser: Boolean) -> Unit
        get() = conductor.onTabSelectedListener

        set(value) { conductor.onTabSelectedListener = value }

    /**
     * It holds no state, so one shared object serves every instance.
     */
    private object TextTabCreator : (TabLayout.Tab, TabItem) -> Unit {
        override fun invoke(tab: TabLayout.Tab, item: TabItem) {
            tab.text = item.text
        }
    }
}
