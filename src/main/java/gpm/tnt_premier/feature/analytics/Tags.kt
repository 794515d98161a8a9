/*
 * Lists the tags a tracker passes to AbstractTracker beside its name.
 */
package gpm.tnt_premier.feature.analytics

internal enum class Tags {
   All,AppsFlyer, AppMetrica, Firebase, Handle
}
