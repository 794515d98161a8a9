/*
 * Defines the semantic color groups a theme must supply and builds a SemanticColorScheme from
 * them. Subclasses provide fourteen abstract groups, while the misc and brand groups come from
 * fixed core colors shared by every subclass. getColors uses each group's property as its default,
 * so callers replace only the groups they pass.
 */
package ru.allevex.tokens.tokens.semantic.color.base

import ru.allevex.tokens.tokens.core.color.CoreColors

public abstract class SemanticColors : BaseColors {
    public abstract val contentColors: SemanticColorScheme.Content
    public abstract val containerColors: SemanticColorScheme.Container
    public abstract val backgroundColors: SemanticColorScheme.Background
    public abstract val surfaceColors: SemanticColorScheme.Surface
    public abstract val elevatedColors: SemanticColorScheme.Elevated
    public abstract val overlayColors: SemanticColorScheme.Overlay
    public abstract val borderColors: SemanticColorScheme.Border
    public abstract val outlineColors: SemanticColorScheme.Outline
    public abstract val dividerColors: SemanticColorScheme.Divider
    /**
     * Five signal groups share the Signal type, so a value meant for one can be passed to any
     * other Signal parameter without a compile error.
     */
    public abstract val accentColors: SemanticColorScheme.Signal
    public abstract val negativeColors: SemanticColorScheme.Signal
    public abstract val positiveColors: SemanticColorScheme.Signal
    public abstract val warningColors: SemanticColorScheme.Signal
    public abstract val infoColors: SemanticColorScheme.Signal

    /**
     * The getter builds a new Misc on each read. Its arguments are positional, so their order must
     * match the order of the Misc constructor's parameters.
     */
    public val miscColors: SemanticColorScheme.Misc
        get() = SemanticColorScheme.Misc(
            CoreColors.Solid.Red.red500,
            CoreColors.Solid.Amber.amber400,
            CoreColors.Solid.Yellow.yellow100,
            CoreColors.Solid.Green.green400,
            CoreColors.Solid.Azure.azure400,
            CoreColors.Solid.Blue.blue400,
            CoreColors.Solid.Genie.genie300,
        )

    /**
     * The getter also builds a new object on each read from fixed core brand colors. The property
     * is final, so subclasses cannot override it, and callers can replace it only through
     * getColors.
     */
    public val brandColors: SemanticColorScheme.Brand
        get() = SemanticColorScheme.Brand(
            renritec = CoreColors.Solid.Brand.brandRenritec,
            renritecRed = CoreColors.Solid.Brand.brandRenritecRed,
            premier = CoreColors.Solid.Brand.brandPremier,
            yappy = CoreColors.Solid.Brand.brandYappy,
        )

    /**
     * Default arguments are evaluated at call time, so a call with no arguments reads all sixteen
     * properties, including fresh Misc and Brand instances. Passing only accent, for example,
     * keeps the other fifteen groups from the subclass.
     */
    public fun getColors(
        content: SemanticColorScheme.Content = contentColors,
        container: SemanticColorScheme.Container = containerColors,
        background: SemanticColorScheme.Background = backgroundColors,
        surface: SemanticColorScheme.Surface = surfaceColors,
        elevated: SemanticColorScheme.Elevated = elevatedColors,
        overlay: SemanticColorScheme.Overlay = overlayColors,
        border: SemanticColorScheme.Border = borderColors,
        outline: SemanticColorScheme.Outline = outlineColors,
        divider: SemanticColorScheme.Divider = dividerColors,
        accent: SemanticColorScheme.Signal = accentColors,
        negative: SemanticColorScheme.Signal = negativeColors,
        positive: SemanticColorScheme.Signal = positiveColors,
        warning: SemanticColorScheme.Signal = warningColors,
        info: SemanticColorScheme.Signal = infoColors,
        misc: SemanticColorScheme.Misc = miscColors,
        brand: SemanticColorScheme.Brand = brandColors,
    ): SemanticColorScheme = SemanticColorScheme(
        content = content,
        container = container,
        background = background,
        surface = surface,
        elevated = elevated,
        overlay = overlay,
        border = border,
        outline = outline,
        divider = divider,
        accent = accent,
        negative = negative,
        positive = positive,
        warning = warning,
        info = info,
        misc = misc,
        brand = brand,
    )
}
