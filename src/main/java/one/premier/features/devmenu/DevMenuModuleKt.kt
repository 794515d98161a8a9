package one.premier.features.devmenu

import valvovia.ModuleLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declarations come from ModuleLambda(3); this file only wraps them in a Koin module.
 */
public val devMenuModule: Module =
  module(
    moduleDeclaration = ModuleLambda(3),
  )
