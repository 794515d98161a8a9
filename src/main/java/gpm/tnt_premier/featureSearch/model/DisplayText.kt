/*
 * Holds the three search-screen texts, already resolved to non-null strings by the mapper.
 */
package gpm.tnt_premier.featureSearch.model

data class DisplayText(
    val hint: String,
    val prompt: String,
    val empty: String
)
