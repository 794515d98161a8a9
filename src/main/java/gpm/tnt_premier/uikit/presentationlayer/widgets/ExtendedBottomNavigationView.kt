/*
 * Bottom navigation bar whose item limit, reported through getMaxItemCount, is raised to
 * MAX_ITEM_COUNT (10). The JvmOverloads constructor lets it be inflated from XML with default
 * style arguments.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class ExtendedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val MAX_ITEM_COUNT = 10
    }

    override fun getMaxItemCount(): Int {
        return MAX_ITEM_COUNT
    }
}
