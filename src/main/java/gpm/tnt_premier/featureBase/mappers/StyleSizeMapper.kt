package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import gpm.premier.component.ui.resources.ResourceManager

/**
 * Every ResourceManager call is forwarded to the injected resource manager.
 */
internal class StyleSizeMapper
@Inject
constructor(
    private val resourceManager: ResourceManager,
) : ResourceManager by resourceManager
