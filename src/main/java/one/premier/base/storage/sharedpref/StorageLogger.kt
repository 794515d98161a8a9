package one.premier.base.storage.sharedpref

import one.premier.logging.entity.Logger

/**
 * The storage module's logger: logs through LoggingFeature under the "SharedPreferencesStorage" tag.
 */
internal class StorageLogger : Logger by Logger("SharedPreferencesStorage")
