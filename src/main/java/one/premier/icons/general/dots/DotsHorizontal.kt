/*
 * Exposes Icons.DotsHorizontal, built once by the lazy delegate from ResourceSupplier(4) and cast
 * to ImageVector.
 */
package one.premier.icons.general.dots

import androidx.compose.ui.graphics.vector.ImageVector
import valvovia.ResourceSupplier
import one.premier.Icons

private val lazyIcon: Lazy<ImageVector> = lazy {
    ResourceSupplier(4).invoke() as ImageVector
}

val Icons.DotsHorizontal: ImageVector
    get() = lazyIcon.value
