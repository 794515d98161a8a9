package one.premier.base.storage.tink

import one.premier.logging.entity.Logger

/**
 * The storage module's logger: logs through LoggingFeature under the "SecureStorage" tag.
 */
internal class StorageLogger : Logger by Logger("SecureStorage")
