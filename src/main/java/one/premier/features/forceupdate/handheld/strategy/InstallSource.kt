package one.premier.features.forceupdate.handheld.strategy

/**
 * Only GOOGLE counts; UNDEFINED and every other store give false.
 */
internal val InstallSource.isGoogle get() = this == InstallSource.GOOGLE
