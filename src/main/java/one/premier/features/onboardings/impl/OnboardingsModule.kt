package one.premier.features.onboardings.impl

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no Koin definitions. getOnboardingsModule always returns this same instance.
 */
private val module = module {

}

internal fun getOnboardingsModule(): Module = module
