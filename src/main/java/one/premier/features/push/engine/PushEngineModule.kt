/*
 * Registers one shared PushEnginePool in Koin, which can also be injected as
 * AbstractPushEnginePool, with its constructor arguments resolved by Koin.
 */
package one.premier.features.push.engine

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val pushEngineModule: Module = module {
    singleOf(::PushEnginePool) bind AbstractPushEnginePool::class
}
