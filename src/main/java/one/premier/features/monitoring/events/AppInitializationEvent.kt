/*
 * Monitoring event named "app_initialization" that carries the given millisecond value.
 */
package one.premier.features.monitoring.events

internal class AppInitializationEvent internal constructor(valueInMillis: Long) :
    AbstractEvent("app_initialization", valueInMillis)
