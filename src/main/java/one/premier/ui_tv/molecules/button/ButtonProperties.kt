package one.premier.ui_tv.molecules.button

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ButtonProperties {

    /**
     * Primary and Ghost have their own colours; any other type (Promo) gets the promo gradient.
     */
    enum class Type {
        Primary,
        Ghost,
        Promo,
    }

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }

    /**
     * A background is either one colour or a brush (the promo gradient).
     */
    sealed interface BackgroundColor {
        data class ColorWrapper(val color: Color) : BackgroundColor
        data class BrushWrapper(val brush: Brush) : BackgroundColor
    }
}
