/*
 * Adds IconsGeneral.Edit02, created on first read by ResourceSupplier(28), cast to ImageVector and
 * then held by lazy.
 */
package one.premier.icons.general.edit

import androidx.compose.ui.graphics.vector.ImageVector
import valvovia.ResourceSupplier
import one.premier.icons.general.IconsGeneral

private val lazyIcon: Lazy<ImageVector> = lazy {
    ResourceSupplier(28).invoke() as ImageVector
}

val IconsGeneral.Edit02: ImageVector
    get() = lazyIcon.value
