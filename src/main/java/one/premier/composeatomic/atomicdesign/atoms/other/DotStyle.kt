package one.premier.composeatomic.atomicdesign.atoms.other

import androidx.compose.ui.graphics.Color

/**
 * A data class representing the style of the dots in a dot view.
 *
 * @property currentDotRadius The radius of the current dot.
 * @property defaultSmallDotRadius The default radius of small dots.
 * @property defaultMediumDotRadius The default radius of medium dots.
 * @property regularDotRadius The radius of regular dots.
 * @property dotMargin The margin between dots.
 * @property visibleDotCount The number of visible dots.
 * @property currentDotColor The color of the current dot.
 * @property regularDotColor The color of regular dots.
 * @throws IllegalArgumentException If any of the input values are invalid.
 */
data class DotStyle(
    val currentDotRadius: Float, // The radius of the current dot.
    val currentDotWidth: Float, // The width of the current dot.
    val defaultSmallDotRadius: Float, // The default radius of small dots.
    val defaultMediumDotRadius: Float, // The default radius of medium dots.
    val regularDotRadius: Float, // The radius of regular dots.
    val dotMargin: Float, // The margin between dots.
    val visibleDotCount: Int, // The number of visible dots.
    val currentDotColor: Color, // The color of the current dot.
    val regularDotColor: Color // The color of regular dots.
) {
    /**
     * Built when the companion first loads, so these values must satisfy the init checks, or that
     * first access throws.
     */
    companion object {
        // The default dot style.
        val defaultDotStyle = DotStyle(
            currentDotRadius = 4f,
            currentDotWidth = 44F,
            defaultSmallDotRadius = 2f,
            defaultMediumDotRadius = 3f,
            regularDotRadius = 4f,
            dotMargin = 8f,
            visibleDotCount = 16,
            currentDotColor = Color(0xFFFFFFFF), // White
            regularDotColor = Color(0xFF6D6867) // Gray
        )
    }

    /**
     * Also runs on copy(), so an invalid copy throws IllegalArgumentException. visibleDotCount
     * must be at least 3, and the three checked radii and the margin must be strictly positive.
     * currentDotWidth and defaultMediumDotRadius are accepted as given.
     */
    init {
        // Validate the visible dot count.
        require(visibleDotCount > 2) { "Visible dot count must be greater than 2" }

        // Validate the current dot radius.
        require(currentDotRadius > 0F) { "Current dot radius must be greater than 0F" }

        // Validate the default small dot radius.
        require(defaultSmallDotRadius > 0F) { "Small dot radius must be greater than 0F" }

        // Validate the regular dot radius.
        require(regularDotRadius > 0F) { "Regular dot radius must be greater than 0F" }

        // Validate the dot margin.
        require(dotMargin > 0F) { "Dot margin must be greater than 0F" }
    }
}
