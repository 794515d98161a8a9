/*
 * Holds interpolator instances created once in the static initializer when the class is first used
 * and then shared by every caller. The collapsing toolbar offset listener uses
 * fastOutSlowInInterpolator to ease the fade between the collapsed and expanded title.
 */
package one.premier.uikit.presentationlayer.widgets.titlelayout.multilineCollapsingToolbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils
{
    /**
     * Created once as static final fields, so every caller receives the same instance.
     */
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator;
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator;
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        new LinearInterpolator();
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
    }
}
