/*
 * Shows a centred arrow when the user seeks with the remote. showUmaIcRepeat picks the left or
 * right icon from the key code and scales it up with a ValueAnimator, and hideUmaIcRepeat takes
 * the view out of layout. A single animator is kept, so each new key press cancels the running
 * scale before starting the next one.
 */
package tech.galvatix.player.leanback.internal.feature.seek_animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.content.res.AppCompatResources
import tech.galvatix.player.R
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.VisualComponent

internal class SeekAnimationComponent(context: Context) :
    AppCompatImageView(context), VisualComponent, Component {
    /**
     * Loaded once per view and may be null; with a null icon, showUmaIcRepeat still makes the view
     * visible but neither changes the image nor animates.
     */
    private val leftDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.uma_ic_repeat_left)
    private val rightDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.uma_ic_repeat_right)
    private var animator: ValueAnimator? = null
    private var currentDrawable: Drawable? = null

    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    fun hideUmaIcRepeat() {
        this.visibility = View.GONE
    }

    fun showUmaIcRepeat(keyCode: Int) {
        // Only DPAD_RIGHT and MEDIA_FAST_FORWARD choose the right arrow; every other key code,
        // including rewind or an unrelated key, gets the left arrow.
        currentDrawable = if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            rightDrawable
        } else {
            leftDrawable
        }
        this.visibility = View.VISIBLE

        currentDrawable?.let { drawable ->
            this.setImageDrawable(drawable)
            this.visibility = View.VISIBLE
            animator?.cancel() // Останавливаем предыдущую анимацию, если она есть

            // Создаем ValueAnimator, который анимирует значение от 0 до 1.5
            animator = ValueAnimator.ofFloat(0f, 1.5f).apply {
                // The scale runs from 0 to 1.5 over 800 ms and stays at 1.5 after the animation
                // ends, until the next call restarts it from 0.
                duration = TIME_OF_ANIMATION
                addUpdateListener { animation ->
                    val value = animation.animatedValue as? Float
                    value?.let {
                        scaleX = it
                        scaleY = it
                    }
                }
                start() // Запускаем новую анимацию
            }
        }
    }

    private companion object {
        const val TIME_OF_ANIMATION: Long = 800
    }
}
