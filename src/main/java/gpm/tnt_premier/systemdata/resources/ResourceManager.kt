package gpm.tnt_premier.systemdata.resources

/**
 * The resource manager lives in gpm.premier.component.ui.resources; these names point there.
 */
typealias ResourceManager = gpm.premier.component.ui.resources.ResourceManager

internal typealias AppResourceManager = gpm.premier.component.ui.resources.AppResourceManager
