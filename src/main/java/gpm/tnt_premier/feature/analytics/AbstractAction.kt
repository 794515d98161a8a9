/*
 * Actions commit by handing themselves to Analytics, which queues them for every tracker.
 */
package gpm.tnt_premier.feature.analytics

abstract class AbstractAction {
    fun commit() {
        Analytics.handle(this)
    }
}
