@file:JvmName("PremierTypographyKt")

package one.premier.composeatomic.theme

/**
 * The typography every page starts from: the defaults of [PremierTypography].
 */
fun getDefaultPremierTypography(): PremierTypography = PremierTypography()

fun defaultPremierTypography(): PremierTypography = getDefaultPremierTypography()
