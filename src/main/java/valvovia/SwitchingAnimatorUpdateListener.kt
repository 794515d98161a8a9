/*
 * Routes ValueAnimator updates to one of several views or drawables, chosen by the case number
 * fixed at construction. On each frame the matching branch reads the animator's animated value or
 * fraction and applies it as a progress, alpha, corner radius, scrim color or size. Most branches
 * expect a Float animated value, the last one expects an Int, and a mismatch fails at the cast.
 */
package valvovia

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.timepicker.ClockHandView
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout

import ru.evtatia.sdk.gui.dialog.ProgressDialog

public class SwitchingAnimatorUpdateListener(@JvmField val callbackProvider: Any, @JvmField val case: Int) : ValueAnimator.AnimatorUpdateListener {
   override fun onAnimationUpdate(animator: ValueAnimator) {
      val callbackProvider = this.callbackProvider;
      // Cases 0 to 9 are matched exactly; every other number runs the progress dialog branch.
      when (case) {
         0 -> {
            BaseIndicatorTabLayout.a(callbackProvider as BaseIndicatorTabLayout, animator);
         }
         1 -> {
            val view = callbackProvider as ClockHandView;
            view.d(animator.animatedValue as Float, true);
         }
         2 -> {
            DefaultTimeBar.a(callbackProvider as DefaultTimeBar, animator);
         }
         3 -> {
            val bar = callbackProvider as androidx.media3.ui.DefaultTimeBar;
            bar.I = animator.animatedValue as Float;
            bar.invalidate(bar.b);
         }
         4 -> {
            (callbackProvider as DrawerLayout)
               .setScrimColor(ColorUtils.setAlphaComponent(-1728053248,
                  AnimationUtils.lerp(DrawerLayoutUtils.a, 0, animator.animatedFraction)));
         }
         5 -> {
            // The receiver is cast as FadeController, but only its BaseFadeController fadeView is
            // used.
            val controller: BaseFadeController = callbackProvider as FadeController;
            val floatValue = animator.animatedValue as Float;
            controller.fadeView.setAlpha(floatValue);
         }
         6 -> {
            val layer = callbackProvider as FadeAnimatedLayer;
            val floatValue = animator.animatedValue as Float;
            // Scales the 0..1 value to a 0..255 alpha with truncation, so 0.5 gives 127; the raw
            // value is also kept in fadeFraction.
            layer.overlay.setAlpha((255.0F * floatValue).toInt());
            layer.fadeFraction = floatValue;
         }
         7 -> {
            (callbackProvider as ClippableRoundedCornerLayout).updateCornerRadius(animator.animatedValue as Float);
         }
         8 -> {
            (callbackProvider as DrawerArrowDrawable).setProgress(animator.animatedValue as Float);
         }
         9 -> {
            (callbackProvider as FadeThroughDrawable).setProgress(animator.animatedValue as Float);
         }
         else -> {
            val dialog = callbackProvider as ProgressDialog;
            val progress: View = dialog.r().progress;
            val layoutParams: ViewGroup.LayoutParams = progress.layoutParams;
            // Width and height both get the animated Int, so the progress view stays square;
            // requestLayout makes the new size take effect.
            layoutParams.height = animator.animatedValue as Int;
            val layoutParams1: ViewGroup.LayoutParams = progress.layoutParams;
            layoutParams1.width = animator.animatedValue as Int;
            progress.requestLayout();
         }
      }
   }
}
