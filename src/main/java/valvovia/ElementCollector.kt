/*
 * Appends each Modifier.Element it is invoked with to the given vector, and always answers true.
 */
package valvovia

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

public class ElementCollector(vector: MutableVector<Modifier.Element>) : (Modifier.Element) -> Boolean {
    public override fun invoke(element: Modifier.Element): Boolean {
        vector.add(element)
        return true
    }
    public final val vector: MutableVector<Modifier.Element> = vector
}
