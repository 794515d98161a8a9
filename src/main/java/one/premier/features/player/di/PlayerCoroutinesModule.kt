/*
 * Builds the player's shared coroutine scope and registers it in Koin. The main-immediate
 * dispatcher is bound under one name. The scope built on that dispatcher is bound under a second
 * name. The scope joins the dispatcher with a SupervisorJob, so a failing child does not cancel
 * its siblings, and with a handler that logs uncaught exceptions under the scope name.
 */
package one.premier.features.player.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.features.player.logger.playerLoggingFeature
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val PLAYER_MAIN_SCOPE = "PLAYER_MAIN_SCOPE"
const val DISPATCHERS_MAIN_IM = "DISPATCHERS_MAIN_IM"

val playerCoroutinesModule: Module = module {
    single<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)) { Dispatchers.Main.immediate }

    // ✅ основной scope для Player
    single(named(PLAYER_MAIN_SCOPE)) {
        createCoroutineScope(get<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)), PLAYER_MAIN_SCOPE)
    }
}

fun createCoroutineScope(
    coroutineContext: CoroutineContext,
    scopeName: String
): CoroutineScope {
    return CoroutineScope(
        coroutineContext +
                SupervisorJob() +
                createExceptionHandler(scopeName)
    )
}

fun createExceptionHandler(scopeName: String): CoroutineExceptionHandler {
    // Only exceptions that reach the scope uncaught, such as those from launch, get here.
    return CoroutineExceptionHandler { _, throwable ->
        playerLoggingFeature.e(scopeName, throwable) { throwable.toString() }
    }
}
