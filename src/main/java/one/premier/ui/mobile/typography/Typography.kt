/*
 * Bundles the app's text styles into one value, grouped by role: headlines, body text, accents,
 * buttons and cells. Every parameter defaults to the matching entry of a token object, so a bare
 * constructor call yields the default set, and the generated copy lets a caller replace only some
 * styles while keeping the rest.
 */
package one.premier.ui.mobile.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Tells Compose this value never changes after it is built, so readers can be skipped on
 * recomposition when an equal Typography is passed again; every property is a val, which keeps
 * that promise at this level.
 */
@Immutable
data class Typography(

    //region Headline
    val titleL: TextStyle = HeadingTokens.titleL,
    val titleLLight: TextStyle = HeadingTokens.titleLLight,
    val titleM: TextStyle = HeadingTokens.titleM,
    val title: TextStyle = HeadingTokens.title,
    val h1: TextStyle = HeadingTokens.h1,
    val h2: TextStyle = HeadingTokens.h2,
    val h3: TextStyle = HeadingTokens.h3,
    val h4: TextStyle = HeadingTokens.h4,
    val h5: TextStyle = HeadingTokens.h5,
    //endregion


    //region Text
    val bodyXL: TextStyle = TextTokens.bodyXL,
    val bodyL: TextStyle = TextTokens.bodyL,
    val bodyM: TextStyle = TextTokens.bodyM,
    val paragraphXL: TextStyle = TextTokens.paragraphXL,
    val paragraphL: TextStyle = TextTokens.paragraphL,
    val paragraph: TextStyle = TextTokens.paragraph,
    val body: TextStyle = TextTokens.body,
    val captionXL: TextStyle = TextTokens.captionXL,
    val caption: TextStyle = TextTokens.caption,
    val captionXS: TextStyle = TextTokens.captionXS,
    //endregion

    // region Accent
    val accentXXL: TextStyle = AccentTokens.accentXXL,
    val accentXL: TextStyle = AccentTokens.accentXL,
    val accentL: TextStyle = AccentTokens.accentL,
    val accentM: TextStyle = AccentTokens.accentM,
    val accentS: TextStyle = AccentTokens.accentS,
    // endregion

    // region Button
    val buttonExtraLarge: TextStyle = ButtonTokens.buttonExtraLarge,
    val buttonLarge: TextStyle = ButtonTokens.buttonLarge,
    val buttonMedium: TextStyle = ButtonTokens.buttonMedium,
    val buttonSmall: TextStyle = ButtonTokens.buttonSmall,
    // endregion

    // region Cell
    val cell: TextStyle = CellFontTokens.cell,
    val subTitleCell: TextStyle = CellFontTokens.subTitleCell,
    // endregion
)
