/*
 * A focusable FrameLayout that inflates its own layout and shows a request result in one of four
 * states: a progress indicator while pending, a text message, or an icon for success or error. The
 * views change only when state is assigned. Each assignment updates the title if one is given and
 * switches which of the three indicator views is visible.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.databinding.ViewTvBigButtonBinding

/**
 * Виджет для отображения результатов запроса
 */
class TvBigButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ViewTvBigButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initializer sets the backing field directly, so the views keep their layout defaults
     * until the first assignment.
     */
    var state: State = State.Pending()
        set(value) {
            field = value
            // A null title, as in Pending(), leaves the previous title text in place.
            value.titleResId?.let { binding.titleTv.setText(it) }
            when (value) {
                is State.Pending -> {
                    binding.pendingPb.visibility = View.VISIBLE

                    binding.messageTv.isVisible = false
                    binding.iconIv.isVisible = false
                }
                is State.Message -> {
                    value.message?.let {
                        binding.messageTv.text = it
                        binding.messageTv.isVisible = true
                    }
                    binding.iconIv.isVisible = false
                    binding.pendingPb.isVisible = false
                }
                is State.Error,
                is State.Success -> {
                    // A null icon, which happens only when null is passed to Error, leaves the
                    // icon view as the previous state left it.
                    value.iconResId?.let {
                        binding.iconIv.setImageResource(it)
                        binding.iconIv.isVisible = true
                    }
                    binding.pendingPb.isVisible = false
                    binding.messageTv.isVisible = false
                }
            }
        }

    init {
        // Lets the button take focus, for instance during key navigation.
        isFocusable = true
    }

    /**
     * Состояние отображения результата
     */
    sealed class State(
        @DrawableRes val iconResId: Int?,
        val message: String?,
        @StringRes val titleResId: Int?,
    ) {
        /**
         * Состояние ожидания
         */
        class Pending(
            @StringRes titleResId: Int? = null
        ) : State(null, null, titleResId)

        /**
         * Состояние сообщения
         */
        class Message(message: String, @StringRes titleResId: Int) : State(null, message, titleResId)

        /**
         * Состояние успеха
         */
        class Success(@DrawableRes iconResId: Int, @StringRes titleResId: Int): State(iconResId, null, titleResId)

        /**
         * Состояние ошибки
         */
        class Error(
            @DrawableRes iconResId: Int? = R.drawable.ic_header_error,
            @StringRes titleResId: Int
        ) : State(iconResId, null, titleResId)
    }
}
