package one.premier.features.downloads.ui_handheld.content_card.di

import one.premier.features.downloads.ui_handheld.content_card.presentation.mappers.ContentCardDownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that holds the content card's download button state builder as a single.
 */
public val downloadsContentCardModule: Module =
  module(
    moduleDeclaration = {
      single { ContentCardDownloadButtonUiStateBuilder(get<DownloadButtonUiStateBuilder>()) }
    },
  )
