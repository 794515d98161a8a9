package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import resources.AppResources

/**
 * Every AppResources call is forwarded to the injected resource manager.
 */
internal class StyleSizeMapper
@Inject
constructor(
    private val resourceManager: AppResources,
) : AppResources by resourceManager
