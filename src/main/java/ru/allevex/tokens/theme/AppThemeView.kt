/*
 * Builds Android View contexts with a forced light or dark mode and a product's color styles, and
 * reads colors back from them. createThemedProductContext sets the night mode first, then layers
 * the product styles on that context's theme, and getStylableColor reads from whichever theme the
 * context holds.
 */
package ru.allevex.tokens.theme

import android.content.Context
import android.content.res.Configuration

import androidx.annotation.StyleableRes

import ru.allevex.tokens.R

fun Context.createThemedContext(theme: Themes): Context {
    val uiMode = when (theme) {
        Themes.SYSTEM -> return this
        Themes.LIGHT -> Configuration.UI_MODE_NIGHT_NO
        Themes.DARK -> Configuration.UI_MODE_NIGHT_YES
    }

    // Copying keeps the receiver's configuration untouched; only the night bits of uiMode are
    // replaced.
    val configuration = Configuration(resources.configuration).apply {
        // Example: TYPE_NORMAL with NIGHT_YES under Themes.LIGHT keeps TYPE_NORMAL and ends with
        // NIGHT_NO.
        this.uiMode = (this.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or uiMode
    }
    return createConfigurationContext(configuration) ?: this
}

/**
 * Changes the receiver's theme in place; force=true lets these styles override values already set,
 * and component colors are applied after semantic ones.
 */
fun Context.applyRenritecTheme(): Context = apply {
    theme.applyStyle(R.style.Renritec_SemanticColors, true)
    theme.applyStyle(R.style.Renritec_ComponentsColors, true)
}

fun Context.applyPremierMainTheme(): Context = apply {
    theme.applyStyle(R.style.PremierMain_SemanticColors, true)
    theme.applyStyle(R.style.PremierMain_ComponentsColors, true)
}

fun Context.applyPremierKidsTheme(): Context = apply {
    theme.applyStyle(R.style.PremierKids_SemanticColors, true)
    theme.applyStyle(R.style.PremierKids_ComponentsColors, true)
}

/**
 * With Themes.SYSTEM the receiver itself comes back, so the product styles land on the caller's
 * own theme.
 */
fun Context.createThemedProductContext(theme: Themes, product: Products): Context =
    createThemedContext(theme).apply {
        when (product) {
            Products.RENRITEC -> applyRenritecTheme()
            Products.PREMIER_MAIN -> applyPremierMainTheme()
            Products.PREMIER_KIDS -> applyPremierKidsTheme()
        }
    }

fun Context.getStylableColor(@StyleableRes attrResId: Int, isComponentColor: Boolean = false): Int {
    val styleable = if (isComponentColor) R.styleable.ComponentsColorTheme else R.styleable.SemanticColorTheme
    // With a null AttributeSet and zero default attribute and style, values come only from the
    // context's theme. attrResId indexes the chosen styleable array, and an unset attribute
    // returns -1.
    val typedArray = obtainStyledAttributes(null, styleable, 0, 0)

    return if(typedArray.hasValue(attrResId)){
        typedArray.getColor(attrResId, -1).also { typedArray.recycle() }
    } else {
        typedArray.recycle();
        return -1
    }
}
