/*
 * Adds a shorthand check for whether an install source is GOOGLE.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import gpm.premier.component.businesslayer.providers.InstallSource

internal val InstallSource.isGoogle: Boolean
    get() = this == InstallSource.GOOGLE
