/*
 * Section state whose isPending is always false.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.runtime.Stable

@Stable
internal class UnknownSection : SectionState() {

    override val isPending: Boolean
        get() = false
}
