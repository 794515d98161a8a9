/*
 * Groups four required text values into one immutable value object.
 */
package gpm.tnt_premier.objects.search

data class DisplayText (
    val hint: String,

    val prompt: String,

    val empty: String,

    val error: String,
)
