/*
 * Supplies this theme's component-level color tokens. The one override of ComponentsColors builds
 * a Loader scheme purely from CoreColors constants, so the object holds no state and every call
 * constructs a new scheme with the same values.
 */
package ru.allevex.tokens.tokens.semantic.color.premierkids

import androidx.compose.runtime.Immutable
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors

@Immutable
data object PremierKidsComponentsColors: ComponentsColors() {
    override fun getLoaderColors(): ComponentsColorScheme.Loader {
        val solidColors = CoreColors.Solid.Base
        val alphaColors = CoreColors.Alpha.Gray

        // Every variant keeps a transparent stroke. Default runs from solid yellow to a yellow
        // alpha end, while destructive and active repeat identical black-to-dark-gray values as
        // separate literals, so editing one does not change the other.
        return ComponentsColorScheme.Loader(
            default = ComponentsColorScheme.Loader.Progress(
                progressStart = CoreColors.Solid.Yellow.yellow100,
                progressEnd = CoreColors.Alpha.Yellow.yellowAlphaLight3040,
                strokeColor = solidColors.transparent,
            ),
            destructive = ComponentsColorScheme.Loader.Progress(
                progressStart = solidColors.black,
                progressEnd = alphaColors.grayAlphaDark4949,
                strokeColor = solidColors.transparent,
            ),
            lite = ComponentsColorScheme.Loader.Progress(
                progressStart = solidColors.white,
                progressEnd = alphaColors.grayAlphaLight4949,
                strokeColor = solidColors.transparent,
            ),
            active = ComponentsColorScheme.Loader.Progress(
                progressStart = solidColors.black,
                progressEnd = alphaColors.grayAlphaDark4949,
                strokeColor = solidColors.transparent,
            ),
        )
    }
}
