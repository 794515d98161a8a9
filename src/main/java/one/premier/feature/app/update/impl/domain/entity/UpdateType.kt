package one.premier.feature.app.update.impl.domain.entity

/**
 * Which update the installed version needs, from the configured minimum versions.
 */
enum class UpdateType {
    FORCE_UPDATE,
    SOFT_UPDATE,
    NO_UPDATE,
}
