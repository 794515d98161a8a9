/*
 * Application version as a numeric code and display name.
 */
package one.premier.core.config.entity

data class Version(
    val code: Long,
    val name: String
)
