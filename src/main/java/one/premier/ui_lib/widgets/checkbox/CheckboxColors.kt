package one.premier.ui_lib.widgets.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.tokens.ColorScheme

/**
 * Defines the color palette of a checkbox.
 *
 * Use this class to customize the appearance of checkbox for the different states
 * (checked, unchecked, disabled, skeleton)
 *
 * Stores all the required colors for possible [CheckboxProperties.State] and [CheckboxProperties.Type] parameters.
 *
 * @property checkedCheckmark The color of the checkmark when the checkbox is checked.
 * @property uncheckedCheckmark The color of the checkmark when the checkbox is unchecked.
 * @property disabledCheckmark The color of the checkmark when the checkbox is disabled.
 * @property defaultBox The default color of the checkbox's box.
 * @property filledBox The color of the checkbox's box when it is filled.
 * @property skeleton The color of the checkbox when it is in a skeleton loading state.
 * @property defaultBorder The default color of the checkbox's border.
 * @property filledBorder The color of the checkbox's border when it is filled.
 * @property disabledUncheckedBorder The color of the checkbox's border when it is disabled and unchecked.
 */
@Immutable
class CheckboxColors(
    val checkedCheckmark: Color,
    val uncheckedCheckmark: Color,
    val disabledCheckmark: Color,
    val defaultBox: Color,
    val filledBox: Color,
    val defaultBorder: Color,
    val filledBorder: Color,
    val disabledUncheckedBorder: Color,
    val skeleton: Color,
) {

    /**
     * Every State and Type pair maps to exactly one palette entry, and the exhaustive when turns a
     * new enum value into a compile error here.
     */
    @Composable
    @ReadOnlyComposable
    internal fun checkmarkColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color {
        return when (state) {
            CheckboxProperties.State.Enabled -> when (type) {
                CheckboxProperties.Type.Filled -> checkedCheckmark
                CheckboxProperties.Type.Empty -> uncheckedCheckmark
            }

            CheckboxProperties.State.Disabled -> when (type) {
                CheckboxProperties.Type.Filled -> disabledCheckmark
                // A disabled unchecked box uses uncheckedCheckmark, not disabledCheckmark;
                // disabledCheckmark applies only when the box is filled.
                CheckboxProperties.Type.Empty -> uncheckedCheckmark
            }

            // Skeleton ignores type, and boxColor and borderColor return the same color for it, so
            // checkmark, box and border draw as one solid block.
            CheckboxProperties.State.Skeleton -> skeleton
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun boxColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color {
        return when (state) {
            CheckboxProperties.State.Enabled -> when (type) {
                CheckboxProperties.Type.Filled -> filledBox
                CheckboxProperties.Type.Empty -> defaultBox
            }

            // A disabled box never takes filledBox, even when checked, so a disabled checked box
            // shows only its border and the disabledCheckmark color.
            CheckboxProperties.State.Disabled -> defaultBox

            CheckboxProperties.State.Skeleton -> skeleton
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun borderColor(
        state: CheckboxProperties.State,
        type: CheckboxProperties.Type
    ): Color {
        return when (state) {
            CheckboxProperties.State.Enabled -> when (type) {
                CheckboxProperties.Type.Filled -> filledBorder
                CheckboxProperties.Type.Empty -> defaultBorder
            }

            // A disabled checked box keeps the full defaultBorder; only a disabled unchecked box
            // gets the faded disabledUncheckedBorder.
            CheckboxProperties.State.Disabled -> when (type) {
                CheckboxProperties.Type.Filled -> defaultBorder
                CheckboxProperties.Type.Empty -> disabledUncheckedBorder
            }

            CheckboxProperties.State.Skeleton -> skeleton
        }
    }
}

/**
 * Provides default checkbox colors based on the current color scheme.
 *
 * Color values are fetched from [PremierTheme.colorScheme]; the result is cached on the receiver.
 *
 * @return A [CheckboxColors] instance with default color mappings.
 */
internal val ColorScheme.defaultCheckboxColors: CheckboxColors
    @Composable
    get() = with(PremierTheme.colorScheme) {
        // The first result is stored on the receiver and returned by every later call, so the
        // colors are built once per ColorScheme instance rather than on each recomposition.
        this@defaultCheckboxColors.defaultCheckboxColorsCached ?: CheckboxColors(
            checkedCheckmark = iconTertiary,
            uncheckedCheckmark = Color.Transparent,
            disabledCheckmark = iconSecondary,
            defaultBox = Color.Transparent,
            filledBox = controlPrimary,
            defaultBorder = border,
            filledBorder = Color.Transparent,
            disabledUncheckedBorder = border.copy(alpha = CheckboxTokens.disabledUncheckedBorderOpacity),
            skeleton = stateDisabled
        ).also {
            this@defaultCheckboxColors.defaultCheckboxColorsCached = it
        }
    }
