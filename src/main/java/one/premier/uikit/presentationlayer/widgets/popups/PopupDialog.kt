/*
 * Builds a Popup from a layout resource by configuring a Balloon with fixed styling and wrapping
 * it in BalloonPopup.
 */
package one.premier.uikit.presentationlayer.widgets.popups

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import gpm.tnt_premier.uikit.R

object PopupDialog {

    fun newInstance(
        @LayoutRes layoutId: Int,
        context: Context,
        lifecycle: LifecycleOwner?,
        isAttachedInDecor: Boolean = false,
    ): Popup {
        // The -20 top and bottom margins are negative, so they take away space around the balloon
        // rather than add it. The arrow's orientation and position both follow the anchor, with a
        // fixed size of 35. The balloon is tied to the given LifecycleOwner, and a null owner
        // leaves it unbound. isAttachedInDecor defaults to false.
        return Balloon.Builder(context)
            .setLayout(layoutId)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(16f)
            .setIsAttachedInDecor(isAttachedInDecor)
            .setMarginTop(-20)
            .setMarginBottom(-20)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowDrawableResource(R.drawable.popup_arrow)
            .setArrowColorResource(R.color.color_bg_modal)
            .setArrowSize(35)
            .setLifecycleOwner(lifecycle)
            .build()
            .let(::BalloonPopup)
    }
}
