/*
 * Declares where other code gets the base URL string.
 */
package gpm.tnt_premier.domain.entity

interface ApiUrlProvider {
    val baseUmaUrl: String
}
