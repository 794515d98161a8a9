/*
 * Shows Avatar items as AvatarView cells in a RecyclerView and reports picks through
 * OnAvatarSelectListener. When an initial id is given, the listener hears of it during
 * construction, so the host starts with that avatar selected. Each bound cell loads its image with
 * Glide and sends its avatar id on click.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.objects.account.profile.Avatar

internal open class AvatarAdapter(
    private val avatars: List<Avatar>,
    private val listener: OnAvatarSelectListener,
    focusedId: Int? = null
) : RecyclerView.Adapter<AvatarAdapter.ViewHolder>() {
    init {
        // Runs before any binding, so the listener gets the preselected id during construction;
        // nothing is sent when focusedId is null.
        focusedId?.let(listener::onAvatarSelect)
    }

    private var focusedId: Int? = focusedId

    override fun getItemCount(): Int = avatars.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val avatar = avatars[position]
        // A cell is highlighted only when its id equals focusedId, e.g. focusedId 5 lights only
        // the avatar with id 5; a null focusedId lights none.
        holder.avatarView.isActive = focusedId != null && focusedId == avatar.id

        // The same placeholder drawable shows while loading and after a failed load.
        Glide.with(holder.avatarView)
            .load(avatar.image.url)
            .placeholder(R.drawable.profile_avatar_placeholder)
            .error(R.drawable.profile_avatar_placeholder)
            .into(holder.avatarView.image)
        // Clicks only report the id to the listener; this adapter does not redraw the highlight
        // itself.
        holder.avatarView.setOnClickListener {
            listener.onAvatarSelect(avatar.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AvatarView(parent.context))

    class ViewHolder(val avatarView: AvatarView) : RecyclerView.ViewHolder(avatarView)

    interface OnAvatarSelectListener {
        fun onAvatarSelect(selectedId: Int)
    }
}
