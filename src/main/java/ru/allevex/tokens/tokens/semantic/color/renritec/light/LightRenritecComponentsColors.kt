/*
 * Supplies the light-theme Renritec colors for loader progress indicators. It overrides
 * loaderColors of ComponentsColors with a getter that builds a new ComponentsColorScheme.Loader
 * from CoreColors tokens on every read, so the object keeps no state of its own.
 */
package ru.allevex.tokens.tokens.semantic.color.renritec.light

import androidx.compose.runtime.Immutable
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors

@Immutable
data object LightRenritecComponentsColors : ComponentsColors() {

    /**
     * The four variants form two identical pairs: skeuomorphic and vibrant put metalAlphaDark4949
     * on a black track, and minimalistic and video put metalAlphaLight4949 on a white track. Each
     * is its own Progress instance, so editing one member of a pair leaves its twin unchanged.
     */
    override val loaderColors: ComponentsColorScheme.Loader get() = ComponentsColorScheme.Loader(
        skeuomorphic = ComponentsColorScheme.Loader.Progress(
            trackColor = CoreColors.Solid.Base.black,
            indicatorColor = CoreColors.Alpha.Metal.metalAlphaDark4949,
            indicatorActiveColor = CoreColors.Solid.Base.transparent
        ),
        minimalistic = ComponentsColorScheme.Loader.Progress(
            trackColor = CoreColors.Solid.Base.white,
            indicatorColor = CoreColors.Alpha.Metal.metalAlphaLight4949,
            indicatorActiveColor = CoreColors.Solid.Base.transparent
        ),
        video = ComponentsColorScheme.Loader.Progress(
            trackColor = CoreColors.Solid.Base.white,
            indicatorColor = CoreColors.Alpha.Metal.metalAlphaLight4949,
            indicatorActiveColor = CoreColors.Solid.Base.transparent
        ),
        vibrant = ComponentsColorScheme.Loader.Progress(
            trackColor = CoreColors.Solid.Base.black,
            indicatorColor = CoreColors.Alpha.Metal.metalAlphaDark4949,
            indicatorActiveColor = CoreColors.Solid.Base.transparent
        )
    )
}
