/*
 * Shows a tappable settings row with a title and a trailing icon, and reports taps to the
 * listener. bindView picks the icon by the item's tag: the "logout" tag gets the logout icon with
 * no padding, while any other tag, or a null item, gets the forward arrow with padding from a
 * dimension resource. updateIcon loads the icon through the listener's image loader.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import one.premier.imageloader.IImageLoaderProvider

class ProfileTargetViewHolder(view: View, val listener: IListener): AbstractViewHolder<SettingsTargetItem>(view) {

    companion object {
        /**
         * These strings are handed to the image loader as-is in updateIcon.
         */
        const val ICON_ARROW = "resources://drawable/ic_arrow_forward_gray"
        const val ICON_LOGOUT = "resources://drawable/ic_menu_logout"
    }

    interface IListener: IImageLoaderProvider {
        fun onTargetClicked(item: SettingsTargetItem)
    }

    val panel: View by lazy { view.findViewById(R.id.panel) }
    val title: TextView by lazy { view.findViewById(R.id.tvTitle) }
    val image: ImageView by lazy { view.findViewById(R.id.ivArrow) }
    /**
     * Read in pixels on first use and reused for every arrow icon.
     */
    val arrowPadding: Int by lazy { view.resources.getDimensionPixelSize(R.dimen.settings_item_arrow_padding) }

    init {
        // Taps on the panel and the icon report the same item. Taps while item is null are
        // ignored.
        panel.setOnClickListener { item?.let { listener.onTargetClicked(it) } }
        image.setOnClickListener { item?.let { listener.onTargetClicked(it) } }
    }

    fun updateIcon(icon: String, padding: Int) {
        listener.loader().loadImage(image, icon)
        // Padding is set on every call, so a recycled row that switches from the arrow to the
        // logout icon drops the arrow padding.
        image.setPadding(padding, padding, padding, padding)
    }

    override fun bindView(item: SettingsTargetItem?) {
        title.text = item?.title

        if (item?.tag == "logout") {
            updateIcon(ICON_LOGOUT, 0)
        } else {
            updateIcon(ICON_ARROW, arrowPadding)
        }
    }
}
