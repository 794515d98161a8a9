/*
 * Adapts a Balloon tooltip to the Popup interface by passing each call straight to the wrapped
 * balloon. The listener setters wrap the no-argument callbacks in Balloon's own listener types and
 * drop the view and motion-event arguments.
 */
package one.premier.uikit.presentationlayer.widgets.popups

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.skydoves.balloon.Balloon

class BalloonPopup(
    private val balloon: Balloon,
) : Popup {

    /**
     * This is read once at construction, so view always returns the content view of this same
     * balloon.
     */
    override val view: ViewGroup = balloon.getContentView()

    override fun setOnClickListener(onClick: () -> Unit) {
        balloon.setOnBalloonClickListener {
            onClick.invoke()
        }
    }

    override fun setOnDismissListener(onDismiss: () -> Unit) {
        balloon.setOnBalloonDismissListener {
            onDismiss.invoke()
        }
    }

    override fun setOnOutsideTouchListener(onTouch: () -> Unit) {
        balloon.setOnBalloonOutsideTouchListener { _: View, _: MotionEvent ->
            onTouch.invoke()
        }
    }

    /**
     * The plain show places the balloon below the anchor, and callers use showAlignTop to place it
     * above.
     */
    override fun show(anchor: View) {
        balloon.showAlignBottom(anchor)
    }

    override fun showAlignTop(anchor: View) {
        balloon.showAlignTop(anchor)
    }

    override fun update(anchor: View) {
        balloon.update(anchor)
    }

    override fun isShowing() = balloon.isShowing

    override fun dismiss() {
        balloon.dismiss()
    }

}
