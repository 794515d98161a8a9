package one.premier.features.devmenu

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * It adds no declarations, so the module stays empty.
 */
public val devMenuModule: Module =
  module(
    moduleDeclaration = {},
  )
