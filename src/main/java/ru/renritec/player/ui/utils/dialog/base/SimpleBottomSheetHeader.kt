package ru.renritec.player.ui.utils.dialog.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.renritec.player.ui.utils.colors.CompositionPlayerColorsLocalProvider
import ru.renritec.player.ui.utils.colors.getPlayerExtendedColors

/**
 * Простой заголовок для диалогов
 *
 * Отображает заголовок диалога с иконкой закрытия справа, хэндлом для перетаскивания сверху
 * и разделителем снизу.
 * Поддерживает фоновый цвет, форму контейнера, отступы, настройку цветов, колбек закрытия.
 *
 * @param modifier Модификатор
 * @param title Заголовок диалога
 * @param maxLines Максимальное количество строк для заголовка
 * @param contentPadding Отступы для контента
 * @param containerColor Цвет фона контейнера
 * @param shape Форма рамок контейнера
 * @param dragHandle Показывать ли хэндл для перетаскивания сверху
 * @param dragHandleColor Цвет хэндла для перетаскивания (бар сверху)
 * @param showCloseButton Показывать ли иконку закрытия
 * @param closeIconColor Цвет иконки закрытия
 * @param showDivider Показывать ли разделитель снизу
 * @param dividerColor Цвет разделителя
 * @param titleColor Цвет заголовка
 * @param onCloseClick Колбек при нажатии на иконку закрытия
 */
@Composable
fun SimpleBottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String,
    maxLines: Int = 1,
    contentPadding: PaddingValues = remember {
        // Remembered so the default keeps the same instance across recompositions.
        PaddingValues(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 16.dp)
    },
    containerColor: Color = MaterialTheme.getPlayerExtendedColors().neutral1to900,
    shape: Shape = remember { RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) },
    dragHandle: Boolean = true,
    dragHandleColor: Color = MaterialTheme.getPlayerExtendedColors().dividerColor,
    showCloseButton: Boolean = true,
    closeIconColor: Color = MaterialTheme.getPlayerExtendedColors().neutral300to500,
    showDivider: Boolean = false,
    dividerColor: Color = MaterialTheme.getPlayerExtendedColors().tintOnBackgroundSecondary,
    titleColor: Color = MaterialTheme.getPlayerExtendedColors().titleTextColor,
    onCloseClick: () -> Unit = {},
) {
    // The outer Box lets the drag handle and divider be drawn on top of the Row instead of taking
    // space in its layout.
    Box(
        modifier = modifier
            .background(Color.Transparent)
    ) {
        // Background comes before padding, so the container colour and shape also cover the padded
        // area.
        Row(
            modifier = Modifier
                .background(containerColor, shape)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Заголовок
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )

            // This gap is kept even when the close button is hidden.
            Spacer(modifier = Modifier.width(26.dp))

            // Иконка закрытия
            if (showCloseButton) {
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = closeIconColor
                    )
                }
            }
        }

        // Declared after the Row, so it is drawn over it. With the 6 dp offset and 4 dp height,
        // the handle ends 10 dp from the top, inside the default 14 dp top padding. A top padding
        // under 10 dp would let it overlap the title.
        if (dragHandle) {
            Spacer(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .background(dragHandleColor, RoundedCornerShape(2.dp))
                    .align(Alignment.TopCenter)
            )
        }

        // Aligned to the bottom of the Box, so the 1 dp line sits inside the Row's bottom padding
        // rather than adding height.
        if (showDivider) {
            // Разделитель
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = dividerColor
            )
        }
    }
}

@Preview
@Composable
private fun SimpleBottomSheetHeaderPreview() {
    // The defaults read the extended player colours, so previews need this provider.
    CompositionPlayerColorsLocalProvider {
        SimpleBottomSheetHeader(
            title = "Video title long long long long long long long long ",
            showCloseButton = true
        )
    }
}

/**
 * Same title as above, but wrapped to two lines before being ellipsized.
 */
@Preview
@Composable
private fun SimpleBottomSheetHeaderPreview2() {
    CompositionPlayerColorsLocalProvider {
        SimpleBottomSheetHeader(
            title = "Video title long long long long long long long long ",
            maxLines = 2,
            showCloseButton = true
        )
    }
}
