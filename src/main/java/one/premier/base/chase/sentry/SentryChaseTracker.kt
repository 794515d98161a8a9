/*
 * Maps Chaser operations onto the Sentry SDK. Extras and tags are set, or removed when the value
 * is null. Each event becomes a DEBUG breadcrumb that carries its category, its message and its
 * params as data.
 */
package one.premier.base.chase.sentry

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import okhttp3.OkHttpClient
import one.premier.base.chase.events.ChaseEvent
import one.premier.base.chase.trackers.AbstractChaseTracker

class SentryChaseTracker : AbstractChaseTracker() {
    /**
     * Leaves the OkHttp builder unchanged, so no request listening is added.
     */
    override fun listen(builder: OkHttpClient.Builder) {

    }

    override fun put(key: String, value: String?) {
        if (value == null) {
            Sentry.removeExtra(key)
        } else {
            Sentry.setExtra(key, value)
        }
    }

    override fun tag(key: String, value: String?) {
        if (value == null) {
            Sentry.removeTag(key)
        } else {
            Sentry.setTag(key, value)
        }
    }

    override fun send(event: ChaseEvent) {
        val breadcrumb = Breadcrumb().apply {
            this.category = event.category
            this.level = SentryLevel.DEBUG
            this.message = event.message

            event.params.forEach { (key, value) -> this.setData(key, value) }
        }

        Sentry.addBreadcrumb(breadcrumb)
    }
}
