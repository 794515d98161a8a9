/*
 * Picks the vertical or horizontal cell button from the subtype of params, and passes the shared
 * modifier, state and click handler through.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Универсальная кнопка
 *
 * @param params: Пропсы к кнопке.
 *
 * @param modifier: Модификатор.
 *
 * @param state: Состояние кнопки.
 *
 */
@Composable
fun CellButton(
    params: CellButtonProperties.Params,
    modifier: Modifier = Modifier,
    state: CellButtonProperties.State = CellButtonProperties.State.Default,
    onClick: () -> Unit = {},
) {
    when (params) {
        is CellButtonProperties.Params.Vertical -> {
            // The vertical variant takes nothing from params, because its label and icon come from
            // CellButtonTokens.
            CellButtonVertical(
                modifier = modifier,
                state = state,
                onClick = onClick,
            )
        }

        is CellButtonProperties.Params.Horizontal -> {
            // Only the horizontal variant receives text, type and the selection flag, which it
            // takes as checked.
            CellButtonHorizontal(
                modifier = modifier,
                state = state,
                text = params.text,
                onClick = onClick,
                type = params.type,
                checked = params.isSelected,
            )
        }
    }
}
