/*
 * Maps each ButtonSimple size to its dimension tokens: overall button size, corner radius and icon
 * placeholder size. It also holds the error text used when an icon is missing. Every lookup is a
 * pure function of the size enum over fixed private values. The when-based lookups are exhaustive,
 * so adding a Size value forces them to be extended.
 */
package one.premier.ui_mobile.molecules.buttonsimple

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties

@Immutable
internal object ButtonSimpleTokens : BaseTokens {

    private val padding24 = Padding.x24
    private val padding20 = Padding.x20
    private val padding16 = Padding.x16

    private val radiusXS2 = Rounding.XS2
    private val radiusXS3 = Rounding.XS3

    /**
     * Built once when the object initialises, from the parameter name and the two state names
     * passed in.
     */
    val ICON_NULL_ERROR = generateNullParamError("Icon", "Default", "Disabled")

    @Stable
    fun buttonSize(size: ButtonSimpleProperties.Size) = when (size) {
        ButtonSimpleProperties.Size.S -> padding16
        ButtonSimpleProperties.Size.M -> padding20
        ButtonSimpleProperties.Size.L -> padding24
    }

    /**
     * Only S gets XS3. M and L share XS2, and because this is an if rather than an exhaustive
     * when, any new size silently falls into XS2.
     */
    @Stable
    fun buttonRadius(size: ButtonSimpleProperties.Size): Dp =
        if (size == ButtonSimpleProperties.Size.S) radiusXS3 else radiusXS2

    @Stable
    fun iconSize(size: ButtonSimpleProperties.Size) = when (size) {
        ButtonSimpleProperties.Size.S -> IconPlaceholderProperties.Size.DP16
        ButtonSimpleProperties.Size.M -> IconPlaceholderProperties.Size.DP24
        ButtonSimpleProperties.Size.L -> IconPlaceholderProperties.Size.DP32
    }
}
