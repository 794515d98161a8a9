/*
 * Injectable mapper with no constructor arguments and no members.
 */
package gpm.tnt_premier.featurebase.mappers

import javax.inject.Inject

internal class StyleRatioMapper
@Inject
constructor()
