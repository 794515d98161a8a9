// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments.ui.color

/** The accent colour of the checkout screens. */
data class ColorScheme(val primaryColor: Int)
