/*
 * Injectable mapper that only holds a ResourceManager and adds no behaviour.
 */
package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import gpm.premier.component.ui.resources.ResourceManager

class ExclusivesViewMapper @Inject constructor(private val resourceManager: ResourceManager)
