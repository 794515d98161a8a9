/*
 * Supplies the dark Renritec loader palette by overriding loaderColors from ComponentsColors with
 * values built from CoreColors tokens. The getter calls the Loader constructor on every read, so
 * each access returns a new Loader object instead of a cached one.
 */
package ru.allevex.tokens.tokens.semantic.color.renritec.dark

import androidx.compose.runtime.Immutable
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColorScheme.Loader
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors

@Immutable
internal data object DarkRenritecComponentsColors : ComponentsColors() {

    /**
     * Both contrast variants are identical: black progress over metalAlphaDark4949. Accent and
     * secondary differ only in background, metalAlphaLight1520 versus metalAlphaLight4949. Every
     * variant sets container to transparent.
     */
    override val loaderColors: Loader
        get() = Loader(
            accent = Loader.Progress(
                progress = CoreColors.Solid.Base.white,
                background = CoreColors.Alpha.Metal.metalAlphaLight1520,
                container = CoreColors.Solid.Base.transparent
            ),
            accentContrast = Loader.Progress(
                progress = CoreColors.Solid.Base.black,
                background = CoreColors.Alpha.Metal.metalAlphaDark4949,
                container = CoreColors.Solid.Base.transparent
            ),
            secondary = Loader.Progress(
                progress = CoreColors.Solid.Base.white,
                background = CoreColors.Alpha.Metal.metalAlphaLight4949,
                container = CoreColors.Solid.Base.transparent
            ),
            secondaryContrast = Loader.Progress(
                progress = CoreColors.Solid.Base.black,
                background = CoreColors.Alpha.Metal.metalAlphaDark4949,
                container = CoreColors.Solid.Base.transparent
            )
        )
}
