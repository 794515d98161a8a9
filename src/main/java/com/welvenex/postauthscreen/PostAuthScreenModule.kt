/*
 * Koin module in which ShowPostAuthScreenUseCase is one shared instance. Each of the three
 * post-auth screens gets its own scope, keyed by its controller type, that registers a controller,
 * states, navigation and callback bindings, and a view model.
 */
package com.welvenex.postauthscreen

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val postAuthScreenModule = module {
    single { ShowPostAuthScreenUseCase() }

    scope<PostAccountController> {
        controllerOf(::PostAccountController)
        statesOf<PostAccountState>()
        viewModelNavigation(PostAccountViewModel::class)
        viewModelCallback(PostAccountViewModel::class)
        // viewModelOf builds the view model by calling its constructor with dependencies resolved
        // from this scope.
        viewModelOf(::PostAccountViewModel)
    }

    scope<PostModalWindowController> {
        controllerOf(::PostModalWindowController)
        statesOf<PostModalWindowState>()
        viewModelNavigation(PostModalWindowViewModel::class)
        viewModelCallback(PostModalWindowViewModel::class)
        viewModelOf(::PostModalWindowViewModel)
    }

    scope<PostAuthSheetController> {
        controllerOf(::PostAuthSheetController)
        statesOf<PostAuthSheetState>()
        viewModelNavigation(PostAuthSheetViewModel::class)
        viewModelCallback(PostAuthSheetViewModel::class)
        viewModelOf(::PostAuthSheetViewModel)
    }
}
