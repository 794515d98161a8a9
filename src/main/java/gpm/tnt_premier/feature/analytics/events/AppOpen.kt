/*
 * Builds an "app_open" analytics event from an AppState: its link (null unless opened via a link),
 * every link parameter under its prefixed key, and a type of start, resume or link.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AppOpen(
    appState: AppState,
): AbstractEvent("app_open") {

    init {
        val link = (appState as? AppState.Link)?.link
        val type = when (appState) {
            is AppState.Started -> "start"
            is AppState.Resumed -> "resume"
            is AppState.Link -> "link"
        }
        put("link", link)
        (appState as? AppState.Link)?.params?.forEach { put(it.getKey(), it.value) }
        put("type", type)
    }

}
