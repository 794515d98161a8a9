package one.premier.handheld.presentationlayer.handlers

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import gpm.tnt_premier.R

/**
 * The collapsing header of a screen: the toolbar and its collapsing layout inside [appBar]. The
 * title goes to the collapsing layout when there is one, else to the toolbar.
 */
class CollapsingHandler(private val appBar: AppBarLayout) {

    private val collapsingToolbar: CollapsingToolbarLayout? by lazy {
        appBar.findViewById(R.id.collapsing_toolbar)
    }

    private val toolbar: Toolbar? by lazy {
        appBar.findViewById(R.id.toolbar)
    }

    fun setTitle(title: String?) {
        val collapsing = collapsingToolbar
        if (collapsing != null) {
            collapsing.title = title
        } else {
            toolbar?.title = title
        }
    }

    /**
     * Shows [icon] as the toolbar's navigation button; a tap runs [onClick].
     */
    fun setNavigation(@DrawableRes icon: Int, onClick: () -> Unit) {
        toolbar?.setNavigationIcon(icon)
        toolbar?.setNavigationOnClickListener { onClick() }
    }
}
