// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme

/** How the checkout screens look. */
data class UiParameters(
    val showLogo: Boolean = true,
    val colorScheme: ColorScheme,
)
