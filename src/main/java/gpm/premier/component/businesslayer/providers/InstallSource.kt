package gpm.premier.component.businesslayer.providers

/**
 * Store the app was installed from; UNDEFINED when it is unknown.
 */
enum class InstallSource {
    GOOGLE,
    APPGALLERY,
    RUSTORE,
    UNDEFINED,
}
