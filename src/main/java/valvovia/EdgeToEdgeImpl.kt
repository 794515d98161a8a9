/*
 * Applies edge-to-edge styling to a window so that content is laid out behind the system bars. For
 * windows not sized to wrap content, it clears the bar colors and adds a ProtectionLayout that
 * holds scrim colors taken from the two SystemBarStyle values. It then sets navigation-bar
 * contrast enforcement and the light or dark bar appearance from the darkness flags.
 */
package valvovia

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.annotation.DoNotInline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.insets.ColorProtection
import androidx.core.view.insets.ProtectionLayout

class EdgeToEdgeWithProtection : CutoutModeApi28() {
    @DoNotInline
    override fun applyStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val attributes = window.attributes
        // Scrim protections are only added for windows laid out in screen or not sized to wrap content.
        if ((attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0
            || attributes.width != WindowManager.LayoutParams.WRAP_CONTENT
            || attributes.height != WindowManager.LayoutParams.WRAP_CONTENT
        ) {
            // The bars are made transparent so the scrims added below give the visible bar
            // background.
            window.setStatusBarColor(Color.TRANSPARENT)
            window.setNavigationBarColor(Color.TRANSPARENT)
            val scrimWithEnforcedContrast = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
            val scrimWithEnforcedContrast2 = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
            // The cast throws ClassCastException if the passed view is not a ViewGroup.
            val viewGroup = view as ViewGroup
            val context: Context = viewGroup.context
            // The status-bar scrim goes on side 2 and the navigation-bar scrim on sides 1, 4 and
            // 8.
            val colorProtectionArr = arrayOf(
                ColorProtection(2, scrimWithEnforcedContrast),
                ColorProtection(1, scrimWithEnforcedContrast2),
                ColorProtection(4, scrimWithEnforcedContrast2),
                ColorProtection(8, scrimWithEnforcedContrast2)
            )
            viewGroup.addView(ProtectionLayout(context, listOf(*colorProtectionArr)))
        }
        // Contrast enforcement is on only when the navigation style's nightMode is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0)
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, view)
        // Light appearance is the inverse of darkness, so statusBarIsDark false requests light
        // status-bar appearance.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(!statusBarIsDark)
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(!navigationBarIsDark)
    }
}
