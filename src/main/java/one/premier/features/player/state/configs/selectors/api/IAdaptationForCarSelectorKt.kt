/*
 * Composable helpers that fetch the car-adaptation selector from the injector and turn its flow,
 * for the store in LocalStore, into Compose State.
 */
@file:JvmName("IAdaptationForCarSelectorKt")

package one.premier.features.player.state.configs.selectors.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import one.premier.base.injector.Injector
import one.premier.base.redux.base.LocalStore

/**
 * Because remember has no keys, one injected instance is kept per call site across recompositions.
 */
@Composable
fun rememberAdaptationForCarSelection(): IAdaptationForCarSelector =
    remember { Injector.inject(null, IAdaptationForCarSelector::class.java) }

@Composable
fun selectAdaptationForCar(): State<Boolean?> = run {
    val store = LocalStore.current
    rememberAdaptationForCarSelection().select(store).collectAsState()
}
