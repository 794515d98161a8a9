/*
 * Adds a check for whether an InstallSource is GOOGLE.
 */
@file:JvmName("InstallSourceKt")

package gpm.premier.component.businesslayer.providers

fun InstallSource.isGoogle(): Boolean = this == InstallSource.GOOGLE
