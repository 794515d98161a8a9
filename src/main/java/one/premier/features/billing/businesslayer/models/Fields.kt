/*
 * Raw text of the four card inputs, each starting as an empty string.
 */
package one.premier.features.billing.businesslayer.models

data class Fields(
    val numberField: String = "",
    val monthField: String = "",
    val yearField: String = "",
    val cvvField: String = ""
)
