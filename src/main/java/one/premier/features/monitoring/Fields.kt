/*
 * Holds string keys naming monitoring fields: app identity and platform, request method and URL,
 * and a generic value.
 */
package one.premier.features.monitoring

class Fields {

    companion object {
        const val app_name = "app_name"
        const val app_type = "app_type"
        const val app_version = "app_version"
        const val app_platform = "app_platform"
        const val app_platform_version = "app_platform_version"

        const val method = "method"
        const val url = "url"

        const val value = "value"
    }
}
