/*
 * Sets the text style for button labels and previews it. ButtonText fixes the size, line height
 * and weight, then passes the remaining arguments to BaseText, which builds the style and draws
 * the text.
 */
package one.premier.composeatomic.tv.uilib2.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.premier.composeatomic.theme.PremierTheme

/**
 * Callers can pass only the text: the colour comes from the current PremierTheme, the line count
 * is unlimited, extra text is clipped, and a null align leaves the alignment unset.
 */
@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Integer.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    BaseText(
        text = text,
        fontSize = 15.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.W500,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/**
 * Shows the label on a black surface 400 dp wide, inside a padded column that scrolls vertically.
 */
@Preview(widthDp = 400)
@Composable
fun ControlsTextPreview() {
    Surface(color = Color.Black) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentSize(unbounded = false)
                .verticalScroll(rememberScrollState())
        ) {
            ButtonText("This is button text")
        }
    }
}
