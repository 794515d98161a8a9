package one.premier.features.pincode

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares no definitions, so loading this module adds nothing to Koin.
 */
val pinCodeModule: Module = module {}
