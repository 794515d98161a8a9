package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject
import resources.AppResources

/**
 * Keeps the injected resources private and defines no members of its own.
 */
internal class TrailersViewMapper
@Inject
constructor(private val resourceManager: AppResources)
