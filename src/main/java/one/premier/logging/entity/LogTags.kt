package one.premier.logging.entity

/**
 * Fixed logger tags; LoggingFeature.createLogger(LogTags) uses the value's name as the tag.
 */
enum class LogTags
