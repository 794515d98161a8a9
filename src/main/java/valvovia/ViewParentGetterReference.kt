package valvovia

import android.view.ViewParent

// Function reference to ViewParent.getParent
object ViewParentGetterReference {
    /**
     * Yields null at the root, where walking up the parents ends.
     */
    val parentGetter: (ViewParent) -> ViewParent? = ViewParent::getParent
}
