/*
 * Binds one profile tile in a list: the name, an avatar loaded through the listener's image
 * loader, and a highlight for the active profile. The click handler is set once in init and reads
 * the bound item when tapped, so it reports whichever profile is bound at that moment. A profile
 * whose id is ADD_PROFILE shows a fixed icon instead of an avatar.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileViewObject
import gpm.tnt_premier.objects.account.Profile
import one.premier.imageloader.IImageLoaderProvider

class ProfileViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<ProfileViewObject>(view) {

    companion object {
        const val SCALE_ACTIVE = 1.2f
        const val SCALE_NORMAL = 1.0f

        const val ICON_UNION = "resources://drawable/ic_union"
    }

    val profileImage by lazy { view.findViewById<ImageView>(R.id.avatar_image) }
    val profileImageBackground by lazy { view.findViewById<View>(R.id.avatar_bg_view) }
    val title by lazy { view.findViewById<TextView>(R.id.name_text) }

    init {
        itemView.setOnClickListener {
            // Taps do nothing while no item or no profile is bound.
            item?.profile?.let { listener.onProfileClicked(it) }
        }
    }

    override fun bindView(item: ProfileViewObject?) {
        val profile = item?.profile
        title.text = profile?.title
        val imageUrl =
            if (profile?.id == "ADD_PROFILE") {
                ICON_UNION
            } else {
                profile?.avatar?.url
            }

        listener.loader()
            .loadImage(profileImage, imageUrl, R.drawable.ic_profile_pic, R.drawable.ic_profile_pic)
        // A null item counts as inactive.
        val isProfileActive = item?.isActive ?: false
        // INVISIBLE rather than GONE keeps the space, so the layout does not shift when the active
        // profile changes.
        profileImageBackground.visibility = if (isProfileActive) View.VISIBLE else View.INVISIBLE

        TextViewCompat.setTextAppearance(
            title,
            when (isProfileActive) {
                true -> R.style.TextProfileNameMainPageActive
                false -> R.style.TextProfileNameMainPageInactive
            },
        )

        // The animation runs from the current scale, so a recycled view grows to 1.2 or shrinks
        // back to 1.0.
        profileImage.animate().scaleY(
            when (isProfileActive) {
                true -> SCALE_ACTIVE
                false -> SCALE_NORMAL
            },
        ).scaleX(
            when (isProfileActive) {
                true -> SCALE_ACTIVE
                false -> SCALE_NORMAL
            },
        )

    }

    interface IListener : IImageLoaderProvider {
        fun onProfileClicked(item: Profile)
    }
}
