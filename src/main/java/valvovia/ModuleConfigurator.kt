/*
 * Configures a Koin application or fills a Compose lazy list, depending on mode. Modes 0 to 2 cast
 * the argument to KoinApplication and register the modules; other modes cast it to LazyListScope
 * and add items drawn by CatalogItemsRenderer.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListScope

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.includes

/**
 * Executes module configuration callbacks with the KoinApplication or LazyListScope receiver
 */
class ModuleConfigurator(
    private val modules: List<Module>,
    private val mode: Int,
    private val configure: ((KoinApplication) -> Unit)?,
) : (Any?) -> Unit {
    
    // Mode 0: includes the configuration, then loads the modules
    constructor(modules: ((KoinApplication) -> Unit)?, includedModules: List<Module>) : this(
        includedModules,
        0,
        modules,
    )
    
    override fun invoke(target: Any?) {
        // Passing the wrong receiver type for the mode throws ClassCastException at the cast.
        when (mode) {
            0 -> {
                val app = target as KoinApplication
                app.includes(configure)
                app.modules(modules)
            }
            1 -> {
                val app = target as KoinApplication
                app.modules(modules)
                // In modes 1 and 2 the callback runs after the modules are registered; mode 0 uses
                // the reverse order.
                configure?.invoke(app)
            }
            2 -> {
                val app = target as KoinApplication
                app.modules(modules)
                configure?.invoke(app)
            }
            3 -> {
                val listScope = target as LazyListScope
                // One item per module; any mode other than 0 to 3 instead declares Int.MAX_VALUE
                // items with renderer mode 1.
                listScope.items(
                    count = modules.size,
                    itemContent = CatalogItemsRenderer(modules, 0, configure),
                )
            }
            else -> {
                val listScope = target as LazyListScope
                listScope.items(
                    count = Int.MAX_VALUE,
                    key = ClearSemanticsLambda(27),
                    itemContent = CatalogItemsRenderer(modules, 1, configure),
                )
            }
        }
    }
}
