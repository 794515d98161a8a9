/*
 * Shared alpha multipliers, as fractions from 0 to 1, for UI kit components.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

internal object Alpha {
    const val alpha24 = 0.24f
    const val alpha30 = 0.3f
}
