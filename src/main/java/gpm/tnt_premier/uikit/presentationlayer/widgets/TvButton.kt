/*
 * A focusable frame that shows either a progress indicator or one line of text, swapping their
 * visibility whenever state is assigned; the text comes from a string resource id or a plain
 * string.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes

import gpm.tnt_premier.uikit.databinding.ViewTvButtonBinding

class TvButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * The initializer sets the backing field without running the setter, so until the first
     * assignment the views keep the visibility from the inflated layout.
     */
    var state: State = State.Pending
        set(value) {
            field = value
            when (value) {
                is State.Pending -> {
                    binding.pendingPb.visibility = View.VISIBLE
                    binding.textTv.visibility = View.GONE
                }
                is State.MessageResource -> {
                    binding.textTv.setText(value.titleResId)
                    binding.pendingPb.visibility = View.GONE
                    binding.textTv.visibility = View.VISIBLE
                }
                is State.MessageValue -> {
                    binding.textTv.text = value.message
                    binding.pendingPb.visibility = View.GONE
                    binding.textTv.visibility = View.VISIBLE
                }
            }
        }

    private val binding = ViewTvButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Makes the frame itself focusable, so key navigation can land on it.
        isFocusable = true
    }

    sealed class State {
        object Pending : State()

        data class MessageResource(
            @StringRes val titleResId: Int
        ) : State()

        data class MessageValue(val message: String) : State()
    }
}
