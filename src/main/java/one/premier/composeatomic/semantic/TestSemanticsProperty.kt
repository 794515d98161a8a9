/*
 * Declares two semantics keys, a Boolean focus flag and a String description, with delegated
 * properties so semantics blocks can set them and they can be read back from the semantics tree by
 * key.
 */
package one.premier.composeatomic.semantic

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val IsElementFocused = SemanticsPropertyKey<Boolean>("IS_ELEMENT_FOCUSED_PROPERTY_KEY")
val ElementDescription = SemanticsPropertyKey<String>("ELEMENT_DESCRIPTION_PROPERTY_KEY")


var SemanticsPropertyReceiver.isElementFocused by IsElementFocused

var SemanticsPropertyReceiver.elementDescription by ElementDescription
