/*
 * Contract for suspending producers of a parameter map, which may be null.
 */
package one.premier.features.player.statanalytics.base.parametersbuilder

interface ParametersBuilder {

	suspend fun getParams(): Map<String, String>?

}
