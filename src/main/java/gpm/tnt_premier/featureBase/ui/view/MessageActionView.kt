/*
 * Horizontal row showing a message and an action button bound from a MessageActionModel; tapping
 * the button passes the current model to onActionClick.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import gpm.tnt_premier.featureBase.databinding.ViewMessageActionBinding
import gpm.tnt_premier.featureBase.models.action.MessageActionModel

class MessageActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates straight into this layout, which acts as the parent.
     */
    private val binding = ViewMessageActionBinding.inflate(LayoutInflater.from(context), this)

    var model: MessageActionModel? = null
        set(value) {
            field = value
            // A null model leaves the previous texts on screen.
            value?.let {
                binding.tvMessage.setText(it.message)
                binding.btnAction.setText(it.action)
            }
        }
    var onActionClick: (MessageActionModel) -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        binding.btnAction.setOnClickListener {
            // Nothing is sent while no model is set.
            model?.let(onActionClick)
        }
    }
}
