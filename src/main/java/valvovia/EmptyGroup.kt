/*
 * Compose tooling Group subclass whose companion holds one shared empty instance, with no key,
 * name, location or identity, an empty box and no data or children.
 */
package valvovia

import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.tooling.data.SourceLocation
import androidx.compose.ui.tooling.data.emptyBox
import androidx.compose.ui.unit.IntRect

internal class EmptyGroup(
    key: Any?,
    name: String?,
    location: SourceLocation?,
    identity: Any?,
    box: IntRect,
    data: Collection<Any>,
    children: Collection<Group>,
    isInline: Boolean
) : Group(key, name, location, identity, box, data, children, isInline) {
    companion object {
        /**
         * data takes an empty List<Group>, which is accepted because Collection is covariant and
         * so satisfies Collection<Any>.
         */
        val EMPTY = EmptyGroup(
            key = null,
            name = null,
            location = null,
            identity = null,
            box = emptyBox,
            data = emptyList<Group>(),
            children = emptyList<Group>(),
            isInline = false
        )
    }
}
