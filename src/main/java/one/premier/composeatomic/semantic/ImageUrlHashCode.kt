/*
 * Defines a nullable Int semantics key, imageUrlHashCode, that semantics blocks can set and read.
 */
package one.premier.composeatomic.semantic

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val ImageUrlHashCode: SemanticsPropertyKey<Int?> = SemanticsPropertyKey(name = "ImageUrlHashCode")


var SemanticsPropertyReceiver.imageUrlHashCode: Int? by ImageUrlHashCode
