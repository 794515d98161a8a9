/*
 * Gives Compose content a product's color schemes. AppTheme picks the colors object for the
 * product, resolves its semantic and component schemes for the theme, and binds them to
 * localAppColor and localComponentsColor around content. The three wrappers only fix the product
 * and default the theme to Themes.SYSTEM.
 */
package ru.allevex.tokens.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import ru.allevex.tokens.tokens.semantic.color.ProductColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors

@Composable
fun AppTheme(
    product: Products,
    theme: Themes,
    content: @Composable () -> Unit
) {
    // This when is an expression with no else branch, so the compiler rejects it until every
    // Products value is mapped here.
    val appColorsCompanion = when (product) {
        Products.RENRITEC -> ProductColors.RenritecColors
        Products.PREMIER_MAIN -> ProductColors.PremierMainColors
        Products.PREMIER_KIDS -> ProductColors.PremierKidsColors
    }
    CompositionLocalProvider(
        localAppColor provides appColorsCompanion.getSemanticColors(theme).getColors(),
        localComponentsColor provides appColorsCompanion.getComponentsColors(theme).getColors(),
        content = content
    )
}

@Composable
fun RenritecAppTheme(
    themes: Themes = Themes.SYSTEM,
    content: @Composable () -> Unit
) =
    AppTheme(Products.RENRITEC, themes, content)

@Composable
fun PremierKidsAppTheme(
    themes: Themes = Themes.SYSTEM,
    content: @Composable () -> Unit
) =
    AppTheme(Products.PREMIER_KIDS, themes, content)

@Composable
fun PremierMainAppTheme(
    themes: Themes = Themes.SYSTEM,
    content: @Composable () -> Unit
) =
    AppTheme(Products.PREMIER_MAIN, themes, content)
