/*
 * Serializable message with an action label and a tag that defaults to empty.
 */
package gpm.tnt_premier.featureBase.models.action

import java.io.Serializable

data class MessageActionModel(
    val message: String,
    val action: String,
    val tag: String = "",
): Serializable
