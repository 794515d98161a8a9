/*
 * Shows a two-step overlay of tutorial images, moving one step forward on each click anywhere on
 * the layout. Once the steps are used up, it calls the completion callback. Init inflates the
 * layout and runs the first step at once, so that step is visible before any click.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featurePlayback.R

class TutorialView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Counts the steps already shown, from 0 up to 2.
     */
    private var stepCounter: Int = 0

    var onTutorialCompletionListener: (() -> Unit)? = null

    init {

        inflate(context, R.layout.view_tutorial, this)

        handleStepPosition()

        setOnClickListener { handleStepPosition() }

    }

    fun handleStepPosition() {
        // After the second step the counter stops growing, so every further click invokes the
        // completion callback again.
        when (stepCounter) {
            0 -> {
                stepCounter++
                findViewById<AppCompatImageView>(R.id.ivTutorialRewind).show(true)
                // The first step shows only the rewind image.
                findViewById<AppCompatImageView>(R.id.ivTutorialBrightness).show(false)
                findViewById<AppCompatImageView>(R.id.ivTutorialVolume).show(false)
            }
            1 -> {
                stepCounter++
                findViewById<AppCompatImageView>(R.id.ivTutorialRewind).show(false)
                // The second step hides rewind and shows the brightness and volume images
                // together.
                findViewById<AppCompatImageView>(R.id.ivTutorialBrightness).show(true)
                findViewById<AppCompatImageView>(R.id.ivTutorialVolume).show(true)
            }
            else -> onTutorialCompletionListener?.invoke()
        }
    }
}
