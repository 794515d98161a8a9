/*
 * Builds one Koin module from three helper calls that declare its bindings.
 */
package one.premier.features.search.api

import org.koin.dsl.module

val searchApiModule = module {
    declareModulesForSearchFeature()
    deviceKoinModules()
    tntKoinModules()
}
