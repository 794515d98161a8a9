/*
 * Holds a button's size-dependent measurements and chooses a token set for each button size.
 * getButtonTokens maps each Size to a token object from valvovia. The default methods then pick
 * between the stored radii and paddings using the button's Type and Content.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import valvovia.BigButtonTokens
import valvovia.ExtraSmallButtonTokens
import valvovia.SmallButtonTokens

@Immutable
interface ButtonTokens {
    val horizontalPadding: Dp
    val horizontalIconPaddingSquare: Dp
    val horizontalIconPaddingRound: Dp
    val gapSize: Dp
    val iconSize: Dp
    val height: Dp
    val borderWidth: Dp
    val squareRadius: Dp
    val roundRadius: Dp

    /**
     * Read-only composable, so an implementation can read theme values but cannot write
     * composition state.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle

    @Stable
    fun cornersRadius(type: ButtonProperties.Type): Dp {
        // Only Square gets squareRadius. Every other Type, including Round, gets roundRadius.
        return when (type) {
            ButtonProperties.Type.Square -> squareRadius
            else -> roundRadius
        }
    }

    @Stable
    fun horizontalPadding(content: ButtonProperties.Content, type: ButtonProperties.Type): Dp {
        // Only icon content gets the shape-specific padding. For example, Icon with Round gives
        // horizontalIconPaddingRound, while text content gets horizontalPadding whatever its type.
        return when {
            content == ButtonProperties.Content.Icon && type == ButtonProperties.Type.Square -> horizontalIconPaddingSquare
            content == ButtonProperties.Content.Icon && type == ButtonProperties.Type.Round -> horizontalIconPaddingRound
            else -> horizontalPadding
        }
    }
}

/**
 * The when has no else, so adding a Size value without a branch here stops compilation.
 */
@Stable
fun getButtonTokens(size: ButtonProperties.Size): ButtonTokens = when(size) {
    ButtonProperties.Size.Big -> BigButtonTokens
    ButtonProperties.Size.Small -> SmallButtonTokens
    ButtonProperties.Size.ExtraSmall -> ExtraSmallButtonTokens
}
