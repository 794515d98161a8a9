package com.welvenex.postauthscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.ScopeDSL
import kotlin.reflect.KClass

/**
 * One-off requests a post-auth screen's view model hands to its host: [ViewModelNavigation] for
 * where to go, [ViewModelCallback] for results. Each request goes to one collector; requests sent
 * before anyone collects wait in the channel.
 */
open class ViewModelEvents(val viewModelClass: KClass<out ViewModel>) {
    private val channel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = channel.receiveAsFlow()

    fun send(event: Any) {
        channel.trySend(event)
    }
}

class ViewModelNavigation(viewModelClass: KClass<out ViewModel>) : ViewModelEvents(viewModelClass)

class ViewModelCallback(viewModelClass: KClass<out ViewModel>) : ViewModelEvents(viewModelClass)

/** The scope's controller, one per scope. */
inline fun <reified C : Any> ScopeDSL.controllerOf(noinline constructor: () -> C): KoinDefinition<C> =
    scoped { constructor() }

/** The scope's screen state, one per scope; null until the screen has one. */
inline fun <reified S : Any> ScopeDSL.statesOf(): KoinDefinition<MutableStateFlow<S?>> =
    scoped { MutableStateFlow<S?>(null) }

/** Navigation requests of the scope's view model. */
fun <VM : ViewModel> ScopeDSL.viewModelNavigation(viewModelClass: KClass<VM>): KoinDefinition<ViewModelNavigation> =
    scoped { ViewModelNavigation(viewModelClass) }

/** Callbacks (results) of the scope's view model. */
fun <VM : ViewModel> ScopeDSL.viewModelCallback(viewModelClass: KClass<VM>): KoinDefinition<ViewModelCallback> =
    scoped { ViewModelCallback(viewModelClass) }
