/*
 * Renders a fixed-width row of single-character cells for code entry, or a shimmering placeholder
 * of the same width when the state is Skeleton. NumericInputImpl reads the typed text from the
 * shared InputState. It pads that text to charCount cells, with a '|' cursor marker at the first
 * empty position and blanks after it, and passes each cell to CharBox. Every text change resets
 * the cursor alpha, and CharBox reads that alpha only while drawing. A validation state, when
 * supplied, sets the underline colour and adds a message line below the row.
 */
package one.premier.ui_tv.molecules.input.numeric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.molecules.input.common.CursorAnimatable
import one.premier.ui_tv.organisms.keyboard.helper.InputState

/**
 * Skeleton ignores inputState and validationState and uses only charCount, for its width.
 */
@Composable
public fun NumericInput(
    state: NumericInputProperties.State = NumericInputProperties.State.Default,
    inputState: InputState = remember { InputState() },
    charCount: Int = 6,
    validationState: ValidationState? = null,
) {
    // Если state равен skeleton, рендерим скелетон
    if (state == NumericInputProperties.State.Skeleton) {
        Skeleton(
            charCount = charCount,
            tokens = NumericInputTokens,
            colors = NumericInputColors,
        )
    } else {
        NumericInputImpl(
            state = state,
            inputState = inputState,
            charCount = charCount,
            validationState = validationState,
            tokens = NumericInputTokens,
            colors = NumericInputColors,
        )
    }
}

@Composable
private fun NumericInputImpl(
    state: NumericInputProperties.State,
    inputState: InputState,
    charCount: Int,
    validationState: ValidationState?,
    tokens: NumericInputTokens,
    colors: NumericInputColors,
) {
    // Получаем символы из inputState.textFieldValue
    val chars: State<List<Char>> = remember(charCount) {
        // This recomputes only when textFieldValue changes, and remember(charCount) rebuilds it
        // when the cell count changes. For example, with charCount 6 and text "12" it yields 1, 2,
        // |, blank, blank, blank. A full six-digit text has no cursor cell, and any text past
        // charCount is not shown.
        derivedStateOf {
            val text = inputState.textFieldValue.value.text
            List(charCount) { index ->
                when {
                    index < text.length -> text[index]
                    // The '|' is a marker, not a glyph; CharBox turns it into a drawn cursor bar.
                    index == text.length -> '|'
                    else -> ' '
                }
            }
        }
    }
    // Without a validationState the input counts as valid.
    val isValid = validationState?.isValid?.value ?: true
    val isValidState: State<Boolean> = rememberUpdatedState(isValid)
    // состояние для мигания курсора в активной ячейке
    var showCursor by remember { mutableStateOf(false) }
    val alphaAnimatable = CursorAnimatable(showCursor)
    val text = inputState.textFieldValue.value.text
    // при изменении текста перезапускаем мигание курсора
    LaunchedEffect(text) {
        // Dropping showCursor, snapping alpha to 1 and raising showCursor again leaves the cursor
        // fully opaque right after each keystroke.
        showCursor = false
        alphaAnimatable.snapTo(1f)
        showCursor = true
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start
    ) {
        // Создаем ров из charCount ячеек
        Row(
            modifier = Modifier
                .width(tokens.inputWidth(charCount))
                .align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Padding.x6)
        ) {
            // Создаем charCount боксов
            for (i in 0 until charCount) {
                // chars always holds exactly charCount entries, so index i is in range. The alpha
                // is passed as a function so it is read inside drawBehind, which redraws the cell
                // without recomposing it.
                CharBox(
                    state = state,
                    isValid = isValidState.value,
                    char = chars.value[i],
                    cursorAlpha = alphaAnimatable::value,
                    colors = colors,
                    tokens = tokens,
                )
            }
        }

        // Отображаем сообщение об ошибке, если validationState передан
        validationState?.let {
            // Reading message.value here recomposes the message whenever it changes.
            Text(
                text = it.message.value,
                color = colors.validationColor(),
                style = tokens.validationTextStyle(),
            )
        }
    }
}

@Composable
private fun Skeleton(
    charCount: Int,
    tokens: NumericInputTokens,
    colors: NumericInputColors,
) {
    // The placeholder uses the same inputWidth(charCount) as the real row, so switching to or from
    // Skeleton keeps the width.
    Box(
        modifier = Modifier
            .width(tokens.inputWidth(charCount))
            .height(tokens.SKELETON_HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor())),
    )
}

@Composable
private fun CharBox(
    state: NumericInputProperties.State,
    isValid: Boolean,
    char: Char,
    cursorAlpha: () -> Float,
    colors: NumericInputColors,
    tokens: NumericInputTokens,
) {
    val isCursor = char == '|'
    val textStyle = tokens.charTextStyle()
    val textColor = colors.textColor()
    val textMeasurer = rememberTextMeasurer()

    Column(
        modifier = Modifier.size(
            width = tokens.CHAR_CONTAINER_WIDTH,
            height = tokens.CHAR_CONTAINER_HEIGHT
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box all the column height above the underline. It draws only in
        // the Default state; other non-skeleton states show just the underline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .conditional(
                    condition = state == NumericInputProperties.State.Default,
                    modifier = {
                        drawBehind {
                            if (isCursor) {
                                // The cursor bar is UNDER_LINE_WIDTH wide and 48dp tall and starts
                                // 6dp from the top. Its corner radius equals its width, so its
                                // ends are fully rounded.
                                drawRoundRect(
                                    color = textColor.copy(alpha = cursorAlpha()),
                                    topLeft = Offset(0f, 6.dp.toPx()),
                                    size = Size(
                                        width = tokens.UNDER_LINE_WIDTH.toPx(),
                                        height = 48.dp.toPx()
                                    ),
                                    cornerRadius = CornerRadius(tokens.UNDER_LINE_WIDTH.toPx())
                                )
                            } else {
                                // Blank padding cells skip measuring and drawing entirely.
                                char.toString().takeIf { it.isNotEmpty() && it != " " }?.let {
                                    val textLayout = textMeasurer.measure(
                                        text = it,
                                        style = textStyle,
                                    )

                                    // размер текста
                                    val textWidth = textLayout.size.width
                                    val textHeight = textLayout.size.height

                                    // сдвигаем на половину ширины/высоты, учитывая паддинги
                                    val dx = (size.width - textWidth) / 4f
                                    // Dividing the free space by 4 rather than 2 puts the glyph a
                                    // quarter of the spare room from the left and top, not
                                    // centred. For example, a 40px box with a 20px glyph gives dx
                                    // = 5px.
                                    val dy = (size.height - textHeight) / 4f

                                    drawText(
                                        textLayoutResult = textLayout,
                                        color = textColor,
                                        topLeft = Offset(dx, dy)
                                    )
                                }
                            }
                        }
                    }
                )
        )

        // The underline colour depends on state, validity and whether the cell is non-blank. The
        // cursor cell counts as filled here, because '|' is not ' '.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Rounding.full))
                .background(colors.strokeColor(state, isValid, char != ' '))
                .height(tokens.UNDER_LINE_WIDTH)
        )
    }

}
