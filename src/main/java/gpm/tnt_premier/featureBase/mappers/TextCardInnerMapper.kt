/*
 * Forwards every AppResources call to the injected resources and ignores both style mappers.
 */
package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import resources.AppResources

internal class TextCardInnerMapper
@Inject
constructor(
    private val resourceManager: AppResources,
    styleSizeMapper: StyleSizeMapper,
    styleRatioMapper: StyleRatioMapper,
) : AppResources by resourceManager
