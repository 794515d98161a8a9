package valvovia.sentry

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * The options that the chase Initializer starts Sentry with: the project's DSN.
 */
class SentryOptionsConfig(private val dsn: String) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = dsn
    }
}
