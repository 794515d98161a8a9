/*
 * Draws Compose Material buttons whose content is chosen by a ButtonContentState: a string
 * resource, a plain string, an icon, or a progress indicator while pending. DeprecatedAtomButton
 * reads its shape, colors, height, text appearance and indicator sizes from an Android style,
 * falling back to defaults and logging failed reads. DeprecatedAtomButtonTv hard-codes these
 * values instead. Both keep a hasFocus flag that onFocusChanged updates, and each recomposition
 * uses it to pick the border width, background and content color. DeprecatedPremierButton forwards
 * to DeprecatedAtomButton with the Widget_Button_Tv style.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.StyleRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText
import one.premier.composeatomic.atomicdesign.helpers.getColor
import one.premier.composeatomic.atomicdesign.helpers.getDp
import one.premier.composeatomic.atomicdesign.helpers.getDpOrNull
import one.premier.composeatomic.atomicdesign.helpers.getResourceIdOrNull
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * Shared by every attribute read in DeprecatedAtomButton through its onError lambda.
 */
val logger: DummyLog = Logger.createLogger("ATOM_BUTTON")
/**
 * Fallbacks used when the style gives no value for min height, indicator width or indicator
 * thickness.
 */
val defaultButtonHeight: Dp = 56.dp
val defaultIndicatorSize: Dp = 16.dp
val defaultIndicatorThick: Dp = 2.dp

@Composable
fun DeprecatedAtomButton(
    state: ButtonContentState,
    @StyleRes style: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Needed both to resolve the styled attributes and to look up the border color through
    // ContextCompat.
    val context = LocalContext.current
    // Reads the button attributes from the given style, again whenever the style or context changes
    val attributes = remember(style, context) {
        // The remember is keyed on style and context, so a different one passed on a later
        // recomposition reads the attributes anew.
        context.obtainStyledAttributes(
            style,
            R.styleable.Widget_Button_BaseAttributes
        ).run {
            // Passed to each helper read so a failing attribute is logged instead of thrown. The
            // remember is not keyed on state, so the logged state is the one current when the
            // attributes were last read, not necessarily the current one.
            val onError: (Throwable) -> Unit = {
                logger.message("error getting attributes for button state $state -> ${it.message}")
            }

            // Arguments are positional, so their order must match the AtomButtonAttributes
            // constructor. For example, a style with no cornerRadius gives a 4.dp rounded shape,
            // and a missing backgroundTint gives Color.Unspecified.
            AtomButtonAttributes(
                RoundedCornerShape(
                    getDpOrNull(
                        R.styleable.Widget_Button_BaseAttributes_cornerRadius,
                        onError
                    ) ?: 4.dp
                ),
                getColor(
                    R.styleable.Widget_Button_BaseAttributes_android_textColor,
                    Color.Unspecified,
                    onError
                ),
                getColor(
                    R.styleable.Widget_Button_BaseAttributes_backgroundTint,
                    Color.Unspecified,
                    onError
                ),
                getDp(
                    R.styleable.Widget_Button_BaseAttributes_android_minHeight,
                    defaultButtonHeight,
                    onError
                ),
                getResourceIdOrNull(
                    R.styleable.Widget_Button_BaseAttributes_android_textAppearance,
                    onError
                ),
                getDp(
                    R.styleable.Widget_Button_BaseAttributes_pb_indicator_width,
                    defaultIndicatorSize,
                    onError
                ),
                getDp(
                    R.styleable.Widget_Button_BaseAttributes_pb_indicator_thick,
                    defaultIndicatorThick,
                    onError
                )
            ).also {
                // Runs inside also, after every value has been copied into the attributes object,
                // because a recycled TypedArray must not be read again.
                recycle()
            }
        }
    }

    // Remembered without keys, so it survives recompositions and changes only through the
    // onFocusChanged callback below.
    var hasFocus by remember { mutableStateOf(false) }
    // A focused button drops its outline and relies on the filled background; an unfocused one
    // shows a 1.dp outline.
    val border = if (hasFocus) 0.dp else 1.dp
    val borderColor = Color(ContextCompat.getColor(context, R.color.light_gold))
    val borderStroke = BorderStroke(border, borderColor)
    // The disabled color matches the enabled one, so a focused button in the Pending state keeps
    // its style's backgroundTint fill.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = if (hasFocus) attributes.backgroundTint else Color.Unspecified,
        disabledBackgroundColor = if (hasFocus) attributes.backgroundTint else Color.Unspecified
    )
    // Swaps the content color so it contrasts with the fill: mine_shaft on the focused background,
    // light_gold on the unfocused one.
    val color = colorResource(if (hasFocus) R.color.mine_shaft else R.color.light_gold)
    // onFocusChanged sits before focusable because a focus observer reports the state of the focus
    // target that follows it in the chain.
    val buttonModifier = modifier
        .onFocusChanged {
            hasFocus = it.isFocused
        }
        .height(attributes.height)
        .focusable()

    // Disabled while Pending, so clicks are ignored while the progress indicator is shown.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = state !is ButtonContentState.Pending,
        shape = attributes.shape,
        border = borderStroke,
        colors = colors
    ) {
        // Any other ButtonContentState subtype falls through to the else branch and leaves the
        // button empty.
        when (state) {
            is ButtonContentState.MessageRes -> {
                // With no textAppearance in the style, plain Material Text is used without the
                // focus-dependent color. Otherwise AtomText applies that color and the appearance,
                // with unlimited lines clipped rather than ellipsized.
                if (attributes.textAppearance == null) Text(text = stringResource(id = state.message))
                else AtomText(
                    text = stringResource(id = state.message),
                    color = color,
                    style = attributes.textAppearance,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Clip,
                )
            }
            is ButtonContentState.MessageValue -> {
                if (attributes.textAppearance == null) Text(text = state.message)
                else AtomText(
                    text = state.message,
                    color = color,
                    style = attributes.textAppearance,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Clip,
                )
            }
            is ButtonContentState.Image -> Icon(
                painter = painterResource(id = state.image),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color
            )
            is ButtonContentState.Pending -> CircularProgressIndicator(
                modifier = Modifier.size(size = attributes.indicatorSize),
                color = color,
                strokeWidth = attributes.indicatorThick
            )
            else -> Unit
        }
    }
}

@Composable
fun DeprecatedAtomButtonTv(
    state: ButtonContentState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Uses the same focus-driven border, background and content-color scheme as
    // DeprecatedAtomButton, but with fixed values instead of a style.
    var hasFocus by remember { mutableStateOf(false) }
    // A fixed 36.dp height replaces the style's min height. It is remembered without keys, so it
    // is computed once per composition entry.
    val height = remember { 36.dp }
    val border = if (hasFocus) 0.dp else 1.dp
    val borderColor = colorResource(R.color.light_gold)
    val borderStroke = BorderStroke(border, borderColor)
    // Fills with light_gold only while focused, both enabled and disabled, so a focused pending
    // button keeps its fill.
    val bgColor = if (hasFocus) colorResource(R.color.light_gold) else Color.Unspecified
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = bgColor,
        disabledBackgroundColor = bgColor
    )
    val color = colorResource(if (hasFocus) R.color.mine_shaft else R.color.light_gold)
    val buttonModifier = modifier
        .onFocusChanged {
            hasFocus = it.isFocused
        }
        .height(height)
        .focusable()

    // Because this appearance is never null, both text branches below always render through
    // AtomText.
    val textAppearance = remember { R.style.TextAppearance_KitTv_BodyL }
    val indicatorSize: Dp = remember { 16.dp }
    val indicatorThick: Dp = remember { 2.dp }
    val shape = remember { RoundedCornerShape(8.dp) }

    // As in the styled variant, the Pending state disables clicks.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = state !is ButtonContentState.Pending,
        shape = shape,
        border = borderStroke,
        colors = colors
    ) {
        // Unlisted state subtypes render nothing.
        when (state) {
            is ButtonContentState.MessageRes -> {
                AtomText(
                    text = stringResource(id = state.message),
                    color = color,
                    style = textAppearance,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Clip,
                )
            }
            is ButtonContentState.MessageValue -> {
                AtomText(
                    text = state.message,
                    color = color,
                    style = textAppearance,
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Clip,
                )
            }
            is ButtonContentState.Image -> Icon(
                painter = painterResource(id = state.image),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = color
            )
            is ButtonContentState.Pending -> CircularProgressIndicator(
                modifier = Modifier.size(size = indicatorSize),
                color = color,
                strokeWidth = indicatorThick
            )
            else -> Unit
        }
    }
}

/**
 * Takes no modifier, so callers cannot resize or position it, and always applies the
 * Widget_Button_Tv style through the styled variant.
 */
@Composable
fun DeprecatedPremierButton(
    state: ButtonContentState,
    onClick: () -> Unit
) {
    DeprecatedAtomButton(state, R.style.Widget_Button_Tv, onClick = onClick)
}
