package one.premier.ui.showcases.impl.di

import one.premier.ui.showcases.ShowcasesFeature
import org.koin.core.qualifier.TypeQualifier

/**
 * Qualifiers of the showcases UI feature's Koin scope.
 */
internal object ShowcasesUiQualifiers {
    /**
     * The ShowcasesFeature type qualifier, the one hosts link their showcases feature scope under.
     */
    val SHOWCASES_UI_FEATURE_SCOPE_QUALIFIER = TypeQualifier(ShowcasesFeature::class)
}
