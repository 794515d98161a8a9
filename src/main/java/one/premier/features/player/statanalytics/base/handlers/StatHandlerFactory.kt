/*
 * Base for factories that turn stats into handlers, sharing one coroutine scope fetched lazily
 * from Koin by name.
 */
package one.premier.features.player.statanalytics.base.handlers

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.statanalytics.base.Stat
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

abstract class StatHandlerFactory {

	val scope: CoroutineScope by KoinJavaComponent.getKoin().inject(named("STAT_ANALYTICS_SCOPE"))

	abstract fun create(stats: List<Stat>) : List<StatHandler>
}
