/*
 * Adds IconsGeneral.Download01: the first read casts the ResourceSupplier(5) output to
 * ImageVector, and the lazy delegate returns that instance afterwards.
 */
package one.premier.icons.general.download

import androidx.compose.ui.graphics.vector.ImageVector
import valvovia.ResourceSupplier
import one.premier.icons.general.IconsGeneral

private val lazyIcon: Lazy<ImageVector> = lazy {
    ResourceSupplier(5).invoke() as ImageVector
}

val IconsGeneral.Download01: ImageVector
    get() = lazyIcon.value
