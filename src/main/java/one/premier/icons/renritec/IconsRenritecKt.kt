@file:JvmName("IconsRenritecKt")

package one.premier.icons.renritec

import one.premier.Icons

/**
 * Always returns the single IconsRenritec object; nothing is allocated per read.
 */
public val Icons.Renritec: IconsRenritec
  get() = IconsRenritec
