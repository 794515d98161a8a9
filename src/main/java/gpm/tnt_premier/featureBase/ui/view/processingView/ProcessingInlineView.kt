/*
 * Shows a ProcessingState inline: the view hides for None, shows a progress container for
 * Progress, and shows a text message for Message and Error. All rendering happens in the state
 * setter, so assigning state is the only way to update the view. For an Error with actions, the
 * text joins the message with the first action's label and becomes clickable, calling
 * onActionClick.
 */
package gpm.tnt_premier.featureBase.ui.view.processingView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewProcessingInlineBinding
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.ProcessingState

class ProcessingInlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : FrameLayout(context, attrs, defStyleAttr), ProcessingView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val binding: ViewProcessingInlineBinding = ViewProcessingInlineBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Until a caller assigns onActionClick, clicks on an error action do nothing.
     */
    private object NoOpActionHandler : (ProcessingState.Error.Action) -> Unit { override fun invoke(action: ProcessingState.Error.Action) {} }

    init {
        when {
            isInEditMode -> {
            }
        }
    }

    override var onActionClick: (ProcessingState.Error.Action) -> Unit = NoOpActionHandler

    override var state: ProcessingState = ProcessingState.None
        set(value) {
            field = value
            val binding = binding

            when (value) {
                ProcessingState.None -> {
                    // None hides the whole view; the child views keep whatever state they had.
                    binding.show(false, false)
                }

                ProcessingState.Progress -> {
                    binding.show(true)
                    binding.tvMessage.show(false, false)
                    binding.progressBarContainer.show(true)
                }

                is ProcessingState.Message -> with(binding) {
                    show(true)
                    progressBarContainer.show(false, false)
                    tvMessage.show(true)

                    tvMessage.text = value.message
                    // The same TextView is reused across states, so disabling it and clearing the
                    // listener removes leftovers from an earlier clickable Error.
                    tvMessage.isEnabled = false
                    tvMessage.setOnClickListener(null)

                }

                is ProcessingState.Error -> with(binding) {
                    show(true)
                    progressBarContainer.show(false, false)

                    tvMessage.show(true)
                    tvMessage.text = value.message
                    tvMessage.isEnabled = false
                    tvMessage.setOnClickListener(null)

                    // Only the first action is used and any others are ignored; with no actions
                    // the text stays plain and not clickable.
                    value.actions.firstOrNull()?.let { action ->
                        tvMessage.text = tvMessage.context.getString(R.string.loading_error_compact, value.message, action.text)
                        tvMessage.isEnabled = true
                        // The lambda reads onActionClick when the click happens, so a handler
                        // assigned after the state still receives the click.
                        tvMessage.setOnClickListener { onActionClick(action) }
                    }
                }

                else -> {
                }
            }
        }
}
