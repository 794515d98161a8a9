/*
 * Empty singleton that the icon extension properties attach to, reached through Icons.Modal3D.
 */
package one.premier.icons.modal3d

import one.premier.Icons

public object IconsModal3D

public val Icons.Modal3D: IconsModal3D
  get() = IconsModal3D
