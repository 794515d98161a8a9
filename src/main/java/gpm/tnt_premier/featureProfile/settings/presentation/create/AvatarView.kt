/*
 * Builds one avatar cell: a FrameLayout that inflates ViewAvatarBinding into itself and sets its
 * own square size and start margin from dimension resources. It exposes the image view plus an
 * active flag that toggles the background view.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.databinding.ViewAvatarBinding

@Suppress("LeakingThis")
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binder: ViewAvatarBinding

    init {
        // Passing this as root attaches the inflated layout directly inside the frame.
        binder = ViewAvatarBinding.inflate(LayoutInflater.from(context), this)
        val size = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
        val margin = context.resources.getDimensionPixelSize(R.dimen.avatar_margin)
        // Both sides use avatar_size, so the cell is square, with avatar_margin only at the start.
        layoutParams = LayoutParams(size, size).apply {
            marginStart = margin
        }
    }

    val image: ImageView
        get() = binder.imageView

    var isActive: Boolean = false
        set(value) {
            // The background view shows only while active, which is how the adapter marks the
            // focused avatar.
            binder.avatarBgView.isVisible = value
            field = value
        }
}
