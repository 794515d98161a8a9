/*
 * Maps the text area's state and interaction flags to colors from PremierTheme.colorScheme. Every
 * function is a read-only composable, so it must be called during composition and only reads the
 * current theme. Some functions switch on TextAreaProperties.State, some test their boolean flags
 * in a fixed priority order, and the rest return one fixed theme color.
 */
package one.premier.ui_mobile.molecules.textarea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

/** Цвета текстового поля */
@Immutable
internal object TextAreaColors {

    /** Цвет текста */
    @Composable
    @ReadOnlyComposable
    fun text(state: TextAreaProperties.State): Color =
        when (state) {
            TextAreaProperties.State.Default -> PremierTheme.colorScheme.text
            TextAreaProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
            // Calling text with Skeleton throws IllegalStateException, so callers must not ask for
            // a text color while drawing the skeleton.
            TextAreaProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }

    /** Цвет плейсхолдера */
    @Composable
    @ReadOnlyComposable
    fun placeholder(state: TextAreaProperties.State): Color =
        when (state) {
            // Every state other than Default, including Skeleton, falls through to textTertiary.
            TextAreaProperties.State.Default -> PremierTheme.colorScheme.textSecondary
            else -> PremierTheme.colorScheme.textTertiary
        }

    /** Цвет фона */
    @Composable
    @ReadOnlyComposable
    fun background(state: TextAreaProperties.State): Color =
        when (state) {
            // Disabled and Skeleton both resolve to stateDisabled.
            TextAreaProperties.State.Default -> PremierTheme.colorScheme.stateActive
            else -> PremierTheme.colorScheme.stateDisabled
        }

    /** Цвет курсора */
    @Composable
    @ReadOnlyComposable
    fun cursor(): Color = PremierTheme.colorScheme.text

    /** Цвет выделенного фона */
    @Composable
    @ReadOnlyComposable
    fun cursorBackground(): Color = PremierTheme.colorScheme.text.copy(alpha = 0.3f)

    /** Цвет иконки */
    @Composable
    @ReadOnlyComposable
    fun icon(
        isFocused: Boolean,
        isValid: Boolean
    ): Color =
        when {
            // isValid is checked before focus, so a valid field uses controlPrimary even when
            // focused. For example, isFocused=true with isValid=true gives controlPrimary.
            isValid -> PremierTheme.colorScheme.controlPrimary
            isFocused -> PremierTheme.colorScheme.iconPrimary
            else -> PremierTheme.colorScheme.iconSecondary
        }

    /** Цвет подписи */
    @Composable
    @ReadOnlyComposable
    fun label(): Color = PremierTheme.colorScheme.textSecondary

    /** Цвет скелетона */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary

    /** Цвет границ */
    @Composable
    @ReadOnlyComposable
    fun border(
        isHovered: Boolean,
        isValid: Boolean,
        isFocused: Boolean
    ): Color =
        when {
            // Invalidity takes priority over focus and hover, so isValid=false with isFocused=true
            // still yields error.
            !isValid -> PremierTheme.colorScheme.error
            isFocused -> PremierTheme.colorScheme.borderActive
            // A hovered field and an idle field both resolve to border, so hover on its own does
            // not change the color.
            isHovered -> PremierTheme.colorScheme.border
            else -> PremierTheme.colorScheme.border
        }

    /** Цвет счетчика */
    @Composable
    @ReadOnlyComposable
    fun counter(): Color = PremierTheme.colorScheme.textSecondary

    /** Цвет вспомогательного текста */
    @Composable
    @ReadOnlyComposable
    fun additionalText(): Color = PremierTheme.colorScheme.textSecondary

    /** Цвет сообщения о проверке */
    @Composable
    @ReadOnlyComposable
    fun validation(): Color = PremierTheme.colorScheme.error
}
