/*
 * Holds the resolved exit dialog flag and its four display strings.
 */
package gpm.tnt_premier.featureRoot.models

class ExitDisplayText(
    val showDialog: Boolean,
    val title: String,
    val message: String,
    val confirm: String,
    val cancel: String
)
