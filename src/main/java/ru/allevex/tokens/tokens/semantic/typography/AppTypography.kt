/*
 * Builds a fixed catalog of text styles, each a TypographyToken made from a FontSize token, a
 * LineHeight token, a RobotoFlexAxes pair and an R.font resource id. The styles are grouped by
 * role into nested data objects: headline, display, title, control, body and caption. Within a
 * group, tokens differ by size and, for body and caption, by weight. No value is computed at run
 * time: every argument is a constant picked from FontSize, LineHeight or R.font. Each nested
 * object is a separate singleton, so its tokens are created when that object is first accessed,
 * not when AppTypography is.
 */
package ru.allevex.tokens.tokens.semantic.typography

import ru.allevex.tokens.R
import ru.allevex.tokens.typography.FontSize
import ru.allevex.tokens.typography.LineHeight
import ru.allevex.tokens.typography.RobotoFlexAxes
import ru.allevex.tokens.typography.TypographyToken

/**
 * Типографические токены приложения.
 * Используют низкоуровневые токены из [FontSize], [LineHeight] и [RobotoFlexAxes],
 * чтобы формировать согласованные стили текста для дизайн-системы.
 */
public data object AppTypography {

    /**
     * Набор токенов для заголовков с неизменяемым размером (Headline).
     *
     * Все стили строятся на шрифте Roboto Flex Expanded и оси
     * (WDTH = 150; WGHT = 600), но различаются по размеру и высоте строки.
     */
    public data object HeadlineStatic {
        /**
         * Largest headline. It takes the same four arguments as DisplayStatic.displayStatic40 but
         * is built separately, so editing one leaves the other unchanged.
         */
        val headlineStatic40 = TypographyToken(
            fontSize = FontSize.fontSize40,
            lineHeight = LineHeight.lineHeight48,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        /**
         * Built from the same arguments as DisplayStatic.displayStatic28. If the two roles must
         * keep looking identical, change both together.
         */
        val headlineStatic28 = TypographyToken(
            fontSize = FontSize.fontSize28,
            lineHeight = LineHeight.lineHeight36,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        /**
         * Uses lineHeight32 for fontSize24, while TitleStatic.titleStatic24 pairs the same size
         * with lineHeight36. The two tokens are therefore not interchangeable.
         */
        val headlineStatic24 = TypographyToken(
            fontSize = FontSize.fontSize24,
            lineHeight = LineHeight.lineHeight32,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        val headlineStatic22 = TypographyToken(
            fontSize = FontSize.fontSize22,
            lineHeight = LineHeight.lineHeight28,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        /**
         * Shares lineHeight24 with headlineStatic16, so these two neighbouring tokens differ only
         * in font size.
         */
        val headlineStatic18 = TypographyToken(
            fontSize = FontSize.fontSize18,
            lineHeight = LineHeight.lineHeight24,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        val headlineStatic16 = TypographyToken(
            fontSize = FontSize.fontSize16,
            lineHeight = LineHeight.lineHeight24,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
        /**
         * Smallest headline. Throughout this file, roboto_flex_expanded is always paired with axes
         * (150f, 600f), so a change to one should be matched in the other.
         */
        val headlineStatic14 = TypographyToken(
            fontSize = FontSize.fontSize14,
            lineHeight = LineHeight.lineHeight20,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded
        )
    }

    /**
     * Набор токенов для заголовков с неизменяемым размером (Display).
     *
     * Построен на шрифте Roboto Flex Expanded с осью (WDTH = 150; WGHT = 600).
     */
    public data object DisplayStatic {
        /**
         * This is the only token whose size and line height names carry the same number (72). If
         * the token values match their names, lines get no extra leading.
         */
        val displayStatic72 = TypographyToken(
            fontSize = FontSize.fontSize72,
            lineHeight = LineHeight.lineHeight72,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded

        )
        /**
         * Keeps the 8-step gap between the numbers in the size and line height names (48 and 56)
         * that headlineStatic40 and displayStatic40 also use (40 and 48).
         */
        val displayStatic48 = TypographyToken(
            fontSize = FontSize.fontSize48,
            lineHeight = LineHeight.lineHeight56,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded

        )
        val displayStatic40 = TypographyToken(
            fontSize = FontSize.fontSize40,
            lineHeight = LineHeight.lineHeight48,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded

        )
        val displayStatic28 = TypographyToken(
            fontSize = FontSize.fontSize28,
            lineHeight = LineHeight.lineHeight36,
            robotoFlexAxes = RobotoFlexAxes(150f, 600f),
            font = R.font.roboto_flex_expanded

        )
    }

    /**
     * Набор токенов для заголовков с неизменяемым размером (Title).
     *
     * Все стили построены на шрифте Roboto Flex Regular со стандартной осью
     * (WDTH = 100; WGHT = 400).
     */
    public data object TitleStatic {
        /**
         * Title tokens pair roboto_flex_regular with axes (100f, 400f), the same font and axes as
         * the Regular body and caption tokens. They differ from those only in the size and line
         * height chosen.
         */
        val titleStatic24 = TypographyToken(
            fontSize = FontSize.fontSize24,
            lineHeight = LineHeight.lineHeight36,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        /**
         * Has exactly the same four arguments as BodyStatic.bodyStatic20Regular.
         */
        val titleStatic20 = TypographyToken(
            fontSize = FontSize.fontSize20,
            lineHeight = LineHeight.lineHeight32,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        /**
         * Uses lineHeight20, which is tighter than the lineHeight24 that bodyStatic16Regular gives
         * the same fontSize16.
         */
        val titleStatic16 = TypographyToken(
            fontSize = FontSize.fontSize16,
            lineHeight = LineHeight.lineHeight20,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
    }

    /**
     * Набор токенов для текстов элементов управления с неизменяемым размером (Control).
     *
     * Основаны на шрифте Roboto Flex Semibold с осями (WDTH = 100; WGHT = 600).
     */
    public data object ControlStatic {
        /**
         * The control group is the only one that pairs roboto_flex_semibold with axes (100f,
         * 600f). Its second axis value equals the one in the headline groups, but its first value
         * stays at 100f.
         */
        val controlStatic20Semibold = TypographyToken(
            fontSize = FontSize.fontSize20,
            lineHeight = LineHeight.lineHeight32,
            robotoFlexAxes = RobotoFlexAxes(100f, 600f),
            font = R.font.roboto_flex_semibold
        )
        /**
         * Uses the same size and line height as bodyStatic16Medium and bodyStatic16Regular,
         * differing only in the second axis value and the font resource.
         */
        val controlStatic16Semibold = TypographyToken(
            fontSize = FontSize.fontSize16,
            lineHeight = LineHeight.lineHeight24,
            robotoFlexAxes = RobotoFlexAxes(100f, 600f),
            font = R.font.roboto_flex_semibold
        )
        val controlStatic14Semibold = TypographyToken(
            fontSize = FontSize.fontSize14,
            lineHeight = LineHeight.lineHeight20,
            robotoFlexAxes = RobotoFlexAxes(100f, 600f),
            font = R.font.roboto_flex_semibold
        )
        /**
         * Smallest control style. It uses the same fontSize12 and lineHeight16 pair as
         * bodyStatic12Regular and both 12-size caption tokens.
         */
        val controlStatic12Semibold = TypographyToken(
            fontSize = FontSize.fontSize12,
            lineHeight = LineHeight.lineHeight16,
            robotoFlexAxes = RobotoFlexAxes(100f, 600f),
            font = R.font.roboto_flex_semibold
        )
    }

    /**
     * Набор токенов для текстов с неизменяемым размером (Body).
     *
     * Основан на шрифте Roboto Flex с осями (WDTH = 100; WGHT = 400–500),
     * используемыми для регулярных и средних начертаний.
     */
    public data object BodyStatic {
        /**
         * From here on, most sizes come as a Medium and Regular pair. The two differ only in the
         * second axis value (500f against 400f) and the font resource, so keep their size and line
         * height equal when changing one of them.
         */
        val bodyStatic20Medium = TypographyToken(
            fontSize = FontSize.fontSize20,
            lineHeight = LineHeight.lineHeight32,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        /**
         * Has exactly the same arguments as TitleStatic.titleStatic20.
         */
        val bodyStatic20Regular = TypographyToken(
            fontSize = FontSize.fontSize20,
            lineHeight = LineHeight.lineHeight32,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        /**
         * The 18-size body pair uses lineHeight28, whereas HeadlineStatic.headlineStatic18 gives
         * the same size lineHeight24.
         */
        val bodyStatic18Medium = TypographyToken(
            fontSize = FontSize.fontSize18,
            lineHeight = LineHeight.lineHeight28,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        val bodyStatic18Regular = TypographyToken(
            fontSize = FontSize.fontSize18,
            lineHeight = LineHeight.lineHeight28,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        val bodyStatic16Medium = TypographyToken(
            fontSize = FontSize.fontSize16,
            lineHeight = LineHeight.lineHeight24,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        val bodyStatic16Regular = TypographyToken(
            fontSize = FontSize.fontSize16,
            lineHeight = LineHeight.lineHeight24,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        val bodyStatic14Medium = TypographyToken(
            fontSize = FontSize.fontSize14,
            lineHeight = LineHeight.lineHeight20,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        val bodyStatic14Regular = TypographyToken(
            fontSize = FontSize.fontSize14,
            lineHeight = LineHeight.lineHeight20,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        /**
         * Size 12 has no Medium variant in this group. captionStatic12Regular is built from the
         * same four arguments.
         */
        val bodyStatic12Regular = TypographyToken(
            fontSize = FontSize.fontSize12,
            lineHeight = LineHeight.lineHeight16,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
    }

    /**
     * Набор токенов для подписей с неизменяемым размером (Caption).
     *
     * Основан на шрифте Roboto Flex с осями (WDTH = 100; WGHT = 400–500).
     */
    public data object CaptionStatic {
        /**
         * The only token that combines fontSize12 with the Medium font and the 500f axis value.
         */
        val captionStatic12Medium = TypographyToken(
            fontSize = FontSize.fontSize12,
            lineHeight = LineHeight.lineHeight16,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        val captionStatic12Regular = TypographyToken(
            fontSize = FontSize.fontSize12,
            lineHeight = LineHeight.lineHeight16,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
        /**
         * fontSize10 and lineHeight12 appear only in the caption group, making its two last tokens
         * the smallest styles in the catalog.
         */
        val captionStatic10Medium = TypographyToken(
            fontSize = FontSize.fontSize10,
            lineHeight = LineHeight.lineHeight12,
            robotoFlexAxes = RobotoFlexAxes(100f, 500f),
            font = R.font.roboto_flex_medium
        )
        /**
         * Regular counterpart of captionStatic10Medium. It differs only in the 400f axis value and
         * the roboto_flex_regular resource.
         */
        val captionStatic10Regular = TypographyToken(
            fontSize = FontSize.fontSize10,
            lineHeight = LineHeight.lineHeight12,
            robotoFlexAxes = RobotoFlexAxes(100f, 400f),
            font = R.font.roboto_flex_regular
        )
    }


}
