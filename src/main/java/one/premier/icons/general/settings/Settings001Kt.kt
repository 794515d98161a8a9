package one.premier.icons.general.settings

import androidx.compose.ui.graphics.vector.ImageVector

import valvovia.LazyFactory
import valvovia.SwitchingSupplier

import one.premier.icons.general.IconsGeneral

private val settings001: Lazy<ImageVector> = LazyFactory.lazy(SwitchingSupplier(29))

/**
 * Every read returns the same lazily built instance.
 */
public val IconsGeneral.Settings001: ImageVector
    get() = settings001.value
