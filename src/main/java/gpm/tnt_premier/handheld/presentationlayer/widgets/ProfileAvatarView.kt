/*
 * Inflates the avatar layout into a fixed-size square frame sized from dimension resources.
 * Callers load pictures into the view returned by getImage. isActive shows or hides the avatar's
 * background view.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ViewAvatarBinding

class ProfileAvatarView : FrameLayout {
    /**
     * Every constructor calls setupBinding, so binding is set before getImage or isActive can be
     * used.
     */
    private lateinit var binding: ViewAvatarBinding
    constructor(context: Context) : super(context) {
        setupBinding()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupBinding()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupBinding()
    }

    private fun setupBinding() {
        binding = ViewAvatarBinding.inflate(LayoutInflater.from(context), this)

        val newMeasure = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
        val marginEnd = context.resources.getDimensionPixelSize(R.dimen.avatar_margin)
        // The frame is avatar_size square, and avatar_margin is applied as its start margin.
        val params = FrameLayout.LayoutParams(newMeasure, newMeasure).apply {
            marginStart = marginEnd
        }
        layoutParams = params
    }

    fun getImage(): ImageView {
        return binding.imageView
    }

    /**
     * The initializer sets the field without running the setter, so the background's first
     * visibility comes from the layout until isActive is assigned.
     */
    var isActive: Boolean = false
        set(value) {
            binding.avatarBgView.isVisible = value
            field = value
        }
}
