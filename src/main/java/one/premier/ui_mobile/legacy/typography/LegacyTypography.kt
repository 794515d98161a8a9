package one.premier.ui_mobile.legacy.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import one.premier.ui.mobile.typography.AccentTokens as LegacyAccentTokens
import one.premier.ui.mobile.typography.ButtonTokens as LegacyButtonTokens
import one.premier.ui.mobile.typography.CellFontTokens as LegacyCellTokens
import one.premier.ui.mobile.typography.HeadingTokens as LegacyHeadingTokens
import one.premier.ui.mobile.typography.TextTokens as LegacyTextTokens

@Deprecated("\u041f\u043e \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u0442\u0438\u043f\u043e\u0433\u0440\u0430\u0444\u0438\u043a\u0443 \u0438\u0437 \u0414\u04213.1")
@Immutable
data class LegacyTypography(
    val titleL: TextStyle = LegacyHeadingTokens.titleL,
    val titleLLight: TextStyle = LegacyHeadingTokens.titleLLight,
    val titleM: TextStyle = LegacyHeadingTokens.titleM,
    val title: TextStyle = LegacyHeadingTokens.title,
    val h1: TextStyle = LegacyHeadingTokens.h1,
    val h2: TextStyle = LegacyHeadingTokens.h2,
    val h3: TextStyle = LegacyHeadingTokens.h3,
    val h4: TextStyle = LegacyHeadingTokens.h4,
    val h5: TextStyle = LegacyHeadingTokens.h5,
    val bodyXL: TextStyle = LegacyTextTokens.bodyXL,
    val bodyL: TextStyle = LegacyTextTokens.bodyL,
    val bodyM: TextStyle = LegacyTextTokens.bodyM,
    val paragraphXL: TextStyle = LegacyTextTokens.paragraphXL,
    val paragraphL: TextStyle = LegacyTextTokens.paragraphL,
    val paragraph: TextStyle = LegacyTextTokens.paragraph,
    val body: TextStyle = LegacyTextTokens.body,
    val captionXL: TextStyle = LegacyTextTokens.captionXL,
    val caption: TextStyle = LegacyTextTokens.caption,
    val captionXS: TextStyle = LegacyTextTokens.captionXS,
    val accentXXL: TextStyle = LegacyAccentTokens.accentXXL,
    val accentXL: TextStyle = LegacyAccentTokens.accentXL,
    val accentL: TextStyle = LegacyAccentTokens.accentL,
    val accentM: TextStyle = LegacyAccentTokens.accentM,
    val accentS: TextStyle = LegacyAccentTokens.accentS,
    val buttonExtraLarge: TextStyle = LegacyButtonTokens.buttonExtraLarge,
    val buttonLarge: TextStyle = LegacyButtonTokens.buttonLarge,
    val buttonMedium: TextStyle = LegacyButtonTokens.buttonMedium,
    val buttonSmall: TextStyle = LegacyButtonTokens.buttonSmall,
    val cell: TextStyle = LegacyCellTokens.cell,
    val subTitleCell: TextStyle = LegacyCellTokens.subTitleCell
)
