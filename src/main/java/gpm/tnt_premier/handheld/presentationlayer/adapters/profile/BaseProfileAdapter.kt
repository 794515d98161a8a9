/*
 * Shows a fixed profile list in a RecyclerView, with each subclass giving the row layout through
 * getLayoutId. Each bind clears the avatar image. It then shows the add-profile icon for the
 * sentinel id, or loads the profile's avatar URL and highlights only the current profile. Taps
 * pass the bound profile to the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile

import one.premier.feature.image.loader.ImageLoaderFeature

abstract class BaseProfileAdapter(
    private val profiles: List<Profile>,
    private val imageLoaderFeature: ImageLoaderFeature,
    private val listener: OnProfileSelectListener,
    private val currentProfile: Profile?
) : RecyclerView.Adapter<BaseProfileAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        val profile = profiles[position]

        // специальная вьюшка "добавить профиль"
        if (profile.id == "ADD_PROFILE") {
            val imageView = view.findViewById<ImageView>(R.id.avatar_image)
            val avatarBg = view.findViewById<View>(R.id.avatar_bg_view)
            // Clears any image a recycled row is still loading or showing before the static icon
            // is set.
            imageLoaderFeature.clearImage(imageView)

            avatarBg.visibility = View.INVISIBLE
            imageView.setImageResource(R.drawable.ic_union)

            // обычные профили
        } else {
            val imageView = view.findViewById<ImageView>(R.id.avatar_image)
            val avatarBg = view.findViewById<View>(R.id.avatar_bg_view)

            imageLoaderFeature.clearImage(imageView)
            // Hidden by default because a recycled row may still show the highlight from an
            // earlier bind.
            avatarBg.visibility = View.INVISIBLE

            imageLoaderFeature.loadImage(imageView, profile.getAvatarUrl(), R.drawable.ic_profile_pic, R.drawable.ic_profile_pic)

            // Matched by id rather than by identity; when currentProfile is null no row is
            // highlighted.
            if (currentProfile != null && currentProfile.id == profile.id) {
                avatarBg.visibility = View.VISIBLE
            }
        }

        // The ?. skips the title when the layout has no name_text view.
        view.findViewById<TextView>(R.id.name_text)?.text = profile.title
        // Set again on every bind so a recycled row reports the profile it now shows.
        holder.itemView.setOnClickListener {
            listener.onProfileSelected(profile)
        }
    }


    override fun getItemCount() = profiles.size

    // Возвращаем ID разметки для отдельного пункта списка
    abstract fun getLayoutId(): Int

	interface OnProfileSelectListener {
		fun onProfileSelected(profile: Profile)
	}

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
