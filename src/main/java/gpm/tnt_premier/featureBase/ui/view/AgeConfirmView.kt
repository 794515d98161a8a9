/*
 * Inflated panel that shows an age-confirmation prompt. Assigning model copies its title, text and
 * two button labels into the views. onConfirm and onDecline attach click handlers to the matching
 * buttons.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.databinding.ViewAgeConfirmBinding
import gpm.tnt_premier.objects.account.AgeConfirmModel

class AgeConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewAgeConfirmBinding = ViewAgeConfirmBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null clears all four texts rather than leaving the old ones in place.
     */
    var model: AgeConfirmModel? = null
        set(value) {
            field = value
            binding.tvTitle.text = value?.title
            binding.tvText.text = value?.text
            binding.btnConfirm.text = value?.confirm
            binding.btnDecline.text = value?.decline
        }

    /**
     * A listener is attached only when this is assigned; until then this class attaches none.
     */
    var onConfirm: () -> Unit = {}
        set(value) {
            field = value
            binding.btnConfirm.setOnClickListener { value() }
        }

    var onDecline: () -> Unit = {}
        set(value) {
            field = value
            binding.btnDecline.setOnClickListener { value() }
        }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
