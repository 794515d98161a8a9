/*
 * True only for GOOGLE; every other InstallSource, including UNDEFINED, gives false.
 */
package one.premier.features.forceupdate.handheld.strategy

import gpm.premier.component.businesslayer.providers.InstallSource

internal val InstallSource.isGoogle get() = this == InstallSource.GOOGLE
