package one.premier.handheld.presentationlayer.handlers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.objects.Header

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

    private val action: ImageView? by lazy { appBar.findViewById(R.id.search) }
    private val avatar: ImageView? by lazy { appBar.findViewById(R.id.avatar_image) }
    private val logo: ImageView? by lazy { appBar.findViewById(R.id.logoImage) }
    private val notification: View? by lazy { appBar.findViewById(R.id.notificationContainer) }
    private val notificationCount: TextView? by lazy { appBar.findViewById(R.id.notificationText) }

    /**
     * Shows [iconRes] as the header's action button; a tap runs [clickListener].
     */
    fun setAction(@DrawableRes iconRes: Int, clickListener: View.OnClickListener) {
        action?.setImageResource(iconRes)
        action?.setOnClickListener(clickListener)
    }

    fun setProfileClick(clickListener: View.OnClickListener) {
        avatar?.setOnClickListener(clickListener)
    }

    fun loadProfileAvatar(url: String?) {
        avatar?.load(url)
    }

    /**
     * The header logo of the profile config; a tap on a child profile's logo leads to the parental
     * controls, on another profile's to the profile picker.
     */
    fun setLogo(header: Header, isChild: Boolean, onParentControlClick: () -> Unit, onProfilePickerClick: () -> Unit) {
        logo?.load(header.logo?.images?.firstOrNull()?.url)
        logo?.setOnClickListener { if (isChild) onParentControlClick() else onProfilePickerClick() }
    }

    /**
     * Shows the notification icon with the unread [count] (the count only when above 0); a tap
     * runs [onClick]. The header passes whether it is on a tablet as [isTablet].
     */
    fun setNotificationClick(count: Int, isTablet: Boolean, onClick: () -> Unit) {
        notification?.isVisible = true
        notificationCount?.text = count.toString()
        notificationCount?.isVisible = count > 0
        notification?.setOnClickListener { onClick() }
    }
}
