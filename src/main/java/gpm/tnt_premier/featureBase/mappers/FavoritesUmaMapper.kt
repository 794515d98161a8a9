package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import viewstyle.ViewConstants

/**
 * Takes both style mappers but keeps neither as a property.
 */
internal class FavoritesUmaMapper
@Inject
constructor(
    styleRatioMapper: StyleRatioMapper,
    sizeMapper: StyleSizeMapper,
) {
    init {
        // Reads the shared size value when the mapper is created
        ViewConstants.SIZE
    }
}
