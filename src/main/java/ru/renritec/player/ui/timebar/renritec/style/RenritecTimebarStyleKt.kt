/*
 * Exposes one shared style instance built entirely from RenritecTimebarStyle defaults.
 */
@file:JvmName("RenritecTimebarStyleKt")

package ru.renritec.player.ui.timebar.renritec.style

public val RenritecTimebarStyleDefault: RenritecTimebarStyle = RenritecTimebarStyle()
