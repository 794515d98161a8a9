/*
 * Shows one avatar in a list, loading its image by URL and marking it active when its id equals
 * the focused id. Taps send the row's adapter position to the click callback.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.widgets.ProfileAvatarView
import gpm.tnt_premier.objects.account.Avatar

import one.premier.feature.image.loader.ImageLoaderFeature

class ProfileAvatarViewHolder(
	private val avatarView: ProfileAvatarView,
	private val imageLoaderFeature: ImageLoaderFeature,
	private val click: (Int) -> Unit
) : RecyclerView.ViewHolder(avatarView) {

	fun bind(avatar: Avatar, focusedId: Int?) {
		val avatarId = avatar.id
		avatarView.isActive = focusedId != null && focusedId == avatarId

		imageLoaderFeature.loadImage(
			avatarView.getImage(),
			avatar.url,
			R.drawable.ic_profile_pic,
			R.drawable.ic_profile_pic
		)
	}

	init {
		avatarView.setOnClickListener {
			// Read at tap time, so it can be NO_POSITION (-1) if the row is no longer bound.
			click(bindingAdapterPosition)
		}
	}
}
