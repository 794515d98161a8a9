/*
 * RecyclerView adapter base that binds a list of profiles into avatar tiles, while each subclass
 * picks the item layout through getLayoutId. Binding loads the avatar with Glide, shows a lock
 * icon for profiles with a PIN, and treats an item with id ADD_PROFILE as an add tile. Taps pass
 * the profile at that position to the listener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.objects.account.Profile

abstract class BaseProfileAdapter(var profiles: List<Profile>, private val listener: OnProfileSelectListener) : RecyclerView.Adapter<BaseProfileAdapter.ViewHolder>() {

    /**
     * The click handler keeps the position passed in at bind time and reads profiles at that index
     * when the tile is tapped.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        initBindView(holder, position)
        holder.itemView.setOnClickListener { onPositionClicked(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun getItemCount(): Int = profiles.size

    abstract fun getLayoutId(): Int

    fun initBindView(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val profile = profiles[position]

        // Special item that stands for adding a new profile
        if (profile.id == "ADD_PROFILE") {
            itemView.findViewById<ImageView>(R.id.lock_image)?.visibility = View.GONE
            val avatar = itemView.findViewById<ImageView>(R.id.avatar_image)
            // Clearing first cancels any load still pending on a recycled view, so an earlier
            // profile's image cannot land on this tile.
            Glide.with(itemView.context).clear(avatar)
            Glide.with(itemView.context)
                .load(R.drawable.ic_union)
                .into(avatar)

        } else {
            val avatar = itemView.findViewById<ImageView>(R.id.avatar_image)
            val lock = itemView.findViewById<ImageView>(R.id.lock_image)
            Glide.with(itemView.context).clear(avatar)
            // A missing avatar URL becomes an empty string, and the placeholder is shown both
            // while loading and on error.
            Glide.with(itemView.context)
                .load(profile.avatar?.url.orEmpty())
                .placeholder(R.drawable.profile_avatar_placeholder)
                .error(R.drawable.profile_avatar_placeholder)
                .into(avatar)

            if (profile.hasPin) {
                lock?.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(R.drawable.ic_lock)
                    .into(lock)
            } else {
                lock?.visibility = View.GONE
            }
        }

        // The title is also set for the add tile; name_text and lock_image are null-checked, so a
        // layout may leave them out.
        itemView.findViewById<TextView>(R.id.name_text)?.text = profile.title
    }

    fun onPositionClicked(position: Int) {
        listener.onProfileSelected(profiles[position])
    }

    interface OnProfileSelectListener {

        fun onProfileSelected(profile: Profile)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
