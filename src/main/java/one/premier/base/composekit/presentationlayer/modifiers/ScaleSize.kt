package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Use this modifier to make sure size changes with [scaleFraction]
 * multiplying current [height]/[width] in density independent pixels.
 *
 * @param height height of the composable
 * @param width width of the composable
 * @param scaleFraction provider from where the scale value is taken
 */
fun Modifier.scaleSize(height: Dp, width: Dp, scaleFraction: () -> Float): Modifier {
    // A new scaleFraction lambda instance makes the element unequal, so update reassigns the
    // node's provider.
    return this then ScaleElement(height, width, scaleFraction)
}

/**
 * Use this modifier to make sure size changes with [scaleFraction]
 * multiplying current [size] in density independent pixels.
 *
 * @param size size of the composable
 * @param scaleFraction provider from where the scale value is taken
 */
fun Modifier.scaleSize(size: Dp, scaleFraction: () -> Float): Modifier {
    // Square variant: the same size is passed for both dimensions.
    return this then ScaleElement(size, size, scaleFraction)
}
