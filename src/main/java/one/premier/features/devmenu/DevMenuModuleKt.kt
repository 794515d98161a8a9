package one.premier.features.devmenu

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The dev menu adds no declarations (the dispatcher's case 3 was empty), so the module stays empty.
 */
public val devMenuModule: Module =
  module(
    moduleDeclaration = {},
  )
