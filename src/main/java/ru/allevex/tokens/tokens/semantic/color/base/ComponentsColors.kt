/*
 * Builds a ComponentsColorScheme from the subclass's loader colors, or from a Loader the caller
 * passes in their place.
 */
package ru.allevex.tokens.tokens.semantic.color.base

public abstract class ComponentsColors : BaseColors {
    public abstract val loaderColors: ComponentsColorScheme.Loader

    public fun getColors(
        loader: ComponentsColorScheme.Loader = loaderColors
    ): ComponentsColorScheme = ComponentsColorScheme(loader = loader)
}
