package gpm.tnt_premier.featureBase.ui.view.processingView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewProcessingSmallBinding
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.ProcessingState

/**
 * Compact processing view: a small progress bar, or one line of message text. An error offers only
 * its first action, merged into the message text, which then takes the click.
 */
class ProcessingSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProcessingView {

    private val binding = ViewProcessingSmallBinding.inflate(LayoutInflater.from(context), this, true)

    override var onActionClick: (ProcessingState.Error.Action) -> Unit = {}

    override var state: ProcessingState = ProcessingState.None
        set(value) {
            field = value

            show(value !is ProcessingState.None)
            binding.progressBar.show(value is ProcessingState.Progress)
            binding.tvMessage.show(value !is ProcessingState.None && value !is ProcessingState.Progress)
            binding.tvMessage.isEnabled = false
            binding.tvMessage.setOnClickListener(null)

            when (value) {
                is ProcessingState.Message -> binding.tvMessage.text = value.message

                is ProcessingState.ErrorWithoutAction -> binding.tvMessage.text = value.message

                is ProcessingState.Error -> {
                    binding.tvMessage.text = value.message
                    value.actions.firstOrNull()?.let { action ->
                        binding.tvMessage.text =
                            context.getString(R.string.loading_error_compact, value.message, action.text)
                        binding.tvMessage.isEnabled = true
                        binding.tvMessage.setOnClickListener { onActionClick(action) }
                    }
                }

                else -> {
                }
            }
        }
}
