/*
 * Describes how the app was opened: fresh start, resume, or through a link carrying its
 * parameters.
 */
package gpm.tnt_premier.feature.analytics.events

sealed class AppState {

    class Started: AppState()

    class Resumed: AppState()

    class Link(
        val link: String,
        val params: Collection<LinkParam>
    ): AppState() {
        data class LinkParam(
            private val key: String,
            val value: String,
        ) {
            /**
             * The "get_" prefix means a parameter key can never equal the event's "link" or "type"
             * entries.
             */
            fun getKey(): String = "get_$key"
        }
    }

}
