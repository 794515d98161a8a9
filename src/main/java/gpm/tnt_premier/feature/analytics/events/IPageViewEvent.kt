/*
 * Exposes a page view's screen path, which PageViewEvent normalizes to a leading slash.
 */
package gpm.tnt_premier.feature.analytics.events

interface IPageViewEvent {
    val screenName: String
}
