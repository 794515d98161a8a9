/*
 * Open, memberless base class that event types can extend.
 */
package one.premier.features.player.statanalytics.base

open class SourceEvent
