@file:JvmName("RootKoinScopeKt")

package valvovia

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * The root scope of the global Koin instance; Koin must be started before the first call.
 */
@OptIn(KoinInternalApi::class)
fun rootKoinScope(): Scope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
