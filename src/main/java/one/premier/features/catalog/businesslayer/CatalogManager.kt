package one.premier.features.catalog.businesslayer

import one.premier.feature.device.info.entity.FoldableDeviceType

// Only FOLD-type foldables get the tablet layout.
private fun supportsTabletMode(type: FoldableDeviceType): Boolean = type == FoldableDeviceType.FOLD
