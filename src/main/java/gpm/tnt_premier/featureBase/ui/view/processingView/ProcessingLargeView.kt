/*
 * Shows a ProcessingState as a panel. None hides the view, Progress shows a spinner, and Message
 * shows text. Error shows its text plus one button per action, and ErrorWithoutAction shows fixed
 * connection-error text with a retry button. All display work runs in the state setter. It first
 * hides the progress bar, title and action row, then shows only what the new state needs, so each
 * assignment fully replaces the previous display. Action buttons pass their action to the
 * replaceable onActionClick. The alignTop attribute read in init moves the panel to the top.
 */
package gpm.tnt_premier.featureBase.ui.view.processingView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ViewProcessingActionBinding
import gpm.tnt_premier.featureBase.databinding.ViewProcessingLargeBinding
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.ProcessingState

/**
 * Использование:
 * <gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
 *           android:id="@+id/processing_view"
 *           android:layout_width="wrap_content"
 *           android:layout_height="wrap_content" />
 */

class ProcessingLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), ProcessingView {

    /**
     * The layout is inflated into this view during construction, so the binding is ready before
     * any state is assigned.
     */
    private val binding = ViewProcessingLargeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The initial None is written straight to the backing field without running the setter, so
     * nothing is hidden until the first assignment.
     */
    override var state: ProcessingState = ProcessingState.None
        set(value) {
            field = value

            // The whole view is shown only for states other than None.
            show(value !is ProcessingState.None)
            binding.progressBar.show(false)
            binding.tvTitle.show(false)
            binding.lytActions.show(false)

            if (value is ProcessingState.None) {

            }
            // прогресс обработки
            else if (value is ProcessingState.Progress) {
                binding.progressBar.show(true)
            }
            // текст ошибки и возможные действия
            else if (value is ProcessingState.Error) {

                Log.d("ProcessingLargeView", "error[$value]")

                binding.tvTitle.show(true)
                binding.tvTitle.text = value.message

                // Buttons from a previous Error are removed so that repeated assignments do not
                // stack them.
                binding.lytActions.removeAllViews()

                val actions = value.actions
                if (actions.isNotEmpty()) {
                    // заглушка по самому длинному тексту действия
                    binding.btnStub.text = actions.maxByOrNull { it.text.length }?.text
                    for (action in actions) {

                        // Each button is inflated without being attached, then added to
                        // lytActions.
                        ViewProcessingActionBinding.inflate(
                            LayoutInflater.from(context), this, false
                        ).apply {
                            btnAction.text = action.text
                            btnAction.setOnClickListener {
                                // onActionClick is read when the click happens, so a handler
                                // assigned after the state still receives the click.
                                onActionClick(action)
                            }
                        }.also {
                            binding.lytActions.addView(it.root)
                        }
                    }
                    // The action row is shown only when there is at least one action; an Error
                    // with no actions shows just its title.
                    binding.lytActions.show(true)
                }
            }
            // текст сообщения
            else if (value is ProcessingState.Message) {
                binding.tvTitle.show(true)
                binding.tvTitle.text = value.message
            }
            // фиксированная заглушка ошибки подключения
            else if (value is ProcessingState.ErrorWithoutAction) {

                val message = "Ошибка подключения"

                binding.tvTitle.show(true)
                binding.tvTitle.text = message

                binding.lytActions.removeAllViews()

                // The stub gets the same fixed text as the title.
                binding.btnStub.text = message

                ViewProcessingActionBinding.inflate(
                    LayoutInflater.from(context), this, false
                ).apply {
                    btnAction.text = "Повторить"
                    btnAction.setOnClickListener { }
                }.also {
                    binding.lytActions.addView(it.root)
                }
                binding.lytActions.show(true)
            }
        }

    /**
     * By default clicks do nothing until a caller assigns a handler.
     */
    override var onActionClick: ((ProcessingState.Error.Action) -> Unit) = {
        // ничего не делаем
    }

    init {
        onAttrs(
            attrs,
            R.styleable.ProcessingLargeView
        ) {
            val alignTop = getBoolean(
                R.styleable.ProcessingLargeView_processing_alignTop,
                false
            )
            // The gravity changes only when the panel's params are FrameLayout.LayoutParams;
            // otherwise the attribute has no effect.
            if (alignTop) {
                (binding.panel.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
            }
        }
    }
}
