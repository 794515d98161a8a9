/*
 * A TabLayout whose tabs each show a TabViewFilled text view as their custom view. Items and the
 * selection listener pass straight through to a conductor, which rebuilds the tabs and reports
 * selections.
 */
package gpm.tnt_premier.featureBase.ui.view.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import gpm.tnt_premier.featureBase.R

public class TabLayoutFilled @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * The conductor registers its selection listener on this layout as soon as it is built.
     */
    private val conductor = TabLayoutConductor(this, FilledTabCreator(context))

    public var items: List<TabItem>
        get() = conductor.items

        set(value) { conductor.items = value }

    public var onTabSelectedListener: (TabItem, TabLayout.Tab, fromUser: Boolean) -> Unit
        get() = conductor.onTabSelectedListener

        set(value) { conductor.onTabSelectedListener = value }

    private class FilledTabCreator(private val context: Context) : (TabLayout.Tab, TabItem) -> Unit {
        override fun invoke(tab: TabLayout.Tab, item: TabItem) {
            // Each tab gets a fresh view, themed by TabViewFilledStyle through a wrapped context.
            val tabView = TabViewFilled(ContextThemeWrapper(context, R.style.TabViewFilledStyle))
            tabView.text = item.text
            tab.customView = tabView
        }
    }
}
