/*
 * Maps each product to its semantic and component color palettes for a requested theme. A caller
 * picks one ProductColors object and passes a Themes value to getSemanticColors or
 * getComponentsColors. Renritec resolves SYSTEM through getThemedColors, which checks
 * isAppInDarkTheme, while both Premier objects ignore the theme argument. The getters are
 * @Composable, so they can only be called from composable code.
 */
package ru.allevex.tokens.tokens.semantic.color

import androidx.compose.runtime.Composable
import ru.allevex.core.utils.isAppInDarkTheme
import ru.allevex.tokens.theme.Themes
import ru.allevex.tokens.tokens.semantic.color.base.BaseColors
import ru.allevex.tokens.tokens.semantic.color.base.ComponentsColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors
import ru.allevex.tokens.tokens.semantic.color.premierkids.PremierKidsComponentsColors
import ru.allevex.tokens.tokens.semantic.color.premierkids.PremierKidsSemanticColors
import ru.allevex.tokens.tokens.semantic.color.premiermain.PremierMainComponentsColors
import ru.allevex.tokens.tokens.semantic.color.premiermain.PremierMainSemanticColors
import ru.allevex.tokens.tokens.semantic.color.renritec.dark.DarkRenritecComponentsColors
import ru.allevex.tokens.tokens.semantic.color.renritec.dark.DarkRenritecSemanticColors
import ru.allevex.tokens.tokens.semantic.color.renritec.light.LightRenritecComponentsColors
import ru.allevex.tokens.tokens.semantic.color.renritec.light.LightRenritecSemanticColors

/**
 * Only Renritec switches palettes by theme. Premier Main and Premier Kids each return one fixed
 * palette.
 */
sealed class ProductColors {

    data object RenritecColors : ProductColors() {
        @Composable
        override fun getSemanticColors(
            theme: Themes
        ): SemanticColors {
            return when (theme) {
                // SYSTEM leaves the light or dark choice to getThemedColors, which reads the app's
                // current mode. LIGHT and DARK skip that check and fix a palette whatever the
                // mode.
                Themes.SYSTEM -> getThemedColors(
                    lightColors = LightRenritecSemanticColors,
                    darkColors = DarkRenritecSemanticColors
                )
                Themes.LIGHT -> LightRenritecSemanticColors
                Themes.DARK -> DarkRenritecSemanticColors
            }
        }

        @Composable
        override fun getComponentsColors(
            theme: Themes
        ): ComponentsColors {
            // Mirrors getSemanticColors branch for branch. A when used as the return value must
            // cover every Themes value, so a new theme needs a branch in both getters.
            return when (theme) {
                Themes.SYSTEM -> getThemedColors(
                    lightColors = LightRenritecComponentsColors,
                    darkColors = DarkRenritecComponentsColors
                )
                Themes.LIGHT -> LightRenritecComponentsColors
                Themes.DARK -> DarkRenritecComponentsColors
            }
        }
    }

    /**
     * The theme argument only satisfies the abstract signature, so SYSTEM, LIGHT and DARK all get
     * the same palette.
     */
    data object PremierMainColors : ProductColors() {
        @Composable
        override fun getSemanticColors(
            theme: Themes
        ): SemanticColors {
            return PremierMainSemanticColors
        }

        @Composable
        override fun getComponentsColors(
            theme: Themes
        ): ComponentsColors {
            return PremierMainComponentsColors
        }
    }

    /**
     * Like PremierMainColors, this returns one palette whatever theme is passed.
     */
    data object PremierKidsColors : ProductColors() {
        @Composable
        override fun getSemanticColors(
            theme: Themes
        ): SemanticColors {
            return PremierKidsSemanticColors
        }

        @Composable
        override fun getComponentsColors(
            theme: Themes
        ): ComponentsColors {
            return PremierKidsComponentsColors
        }
    }

    // Picks the palette matching the app's current dark/light mode
    @Composable
    fun <T : BaseColors> getThemedColors(
        lightColors : T,
        darkColors : T
    ) : T{
        // The T : BaseColors bound lets one helper serve both semantic and component pairs. The
        // expected return type fixes T, for example SemanticColors inside getSemanticColors.
        return if(isAppInDarkTheme()){
            darkColors
        } else {
            lightColors
        }
    }

    @Composable
    abstract fun getSemanticColors(
        theme: Themes
    ) : SemanticColors

    @Composable
    abstract fun getComponentsColors(
        theme: Themes
    ) : ComponentsColors
}
