package one.premier.features.downloads.ui_handheld.content_card.di

import valvovia.MultiLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module whose definitions are supplied by MultiLambda(25).
 */
public val downloadsContentCardModule: Module =
  module(
    moduleDeclaration = MultiLambda(25),
  )
