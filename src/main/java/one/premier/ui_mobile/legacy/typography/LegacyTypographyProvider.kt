package one.premier.ui_mobile.legacy.typography

/**
 * Builds the legacy typography that LocalLegacyTypography gives without a provider.
 */
object LegacyTypographyProvider {
    fun createLegacyTypography(): LegacyTypography = LegacyTypography()
}
