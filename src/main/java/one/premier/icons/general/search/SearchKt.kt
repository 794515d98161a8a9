package one.premier.icons.general.search

import androidx.compose.ui.graphics.vector.ImageVector

import valvovia.LazyFactory
import valvovia.SwitchingSupplier

import one.premier.icons.general.IconsGeneral

/**
 * Created once on first access, then reused for every read.
 */
private val search: Lazy<ImageVector> = LazyFactory.lazy(SwitchingSupplier(11))

public val IconsGeneral.Search: ImageVector
    get() = search.value
