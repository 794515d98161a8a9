package one.premier.logging.entity

/**
 * Names the module a scoped logging feature is registered for; its loggers' tags start with it.
 */
data class ModuleFeatureId(val name: String)
