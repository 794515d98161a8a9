/*
 * Supplies the premiermain theme's loader progress colors by overriding loaderColors from
 * ComponentsColors with CoreColors tokens. The getter builds a new Loader value on each access.
 * That value holds one Progress set, with value, track and background, for each signal.
 */
package ru.allevex.tokens.tokens.semantic.color.premiermain

import androidx.compose.runtime.Immutable
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors

@Immutable
data object PremierMainComponentsColors : ComponentsColors() {
    /**
     * Every Progress keeps a transparent background, so only value and track tell the signals
     * apart. accent draws yellow100 on a yellow alpha track. positive and information are
     * identical, black on grayAlphaDark4949. negative uses white on grayAlphaLight4949.
     */
    override val loaderColors: ComponentsColorScheme.Loader
        get() =
            ComponentsColorScheme.Loader(
                accent =
                    ComponentsColorScheme.Loader.Progress(
                        value = CoreColors.Solid.Yellow.yellow100,
                        track = CoreColors.Alpha.Yellow.yellowAlphaLight3040,
                        background = CoreColors.Solid.Base.transparent,
                    ),
                positive =
                    ComponentsColorScheme.Loader.Progress(
                        value = CoreColors.Solid.Base.black,
                        track = CoreColors.Alpha.Gray.grayAlphaDark4949,
                        background = CoreColors.Solid.Base.transparent,
                    ),
                negative =
                    ComponentsColorScheme.Loader.Progress(
                        value = CoreColors.Solid.Base.white,
                        track = CoreColors.Alpha.Gray.grayAlphaLight4949,
                        background = CoreColors.Solid.Base.transparent,
                    ),
                information =
                    ComponentsColorScheme.Loader.Progress(
                        value = CoreColors.Solid.Base.black,
                        track = CoreColors.Alpha.Gray.grayAlphaDark4949,
                        background = CoreColors.Solid.Base.transparent,
                    ),
            )
}
