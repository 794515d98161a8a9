/*
 * Replacement returned by the digit and emoji filters when they reject input.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

internal const val EMPTY_CHAR_SEQUENCE = ""
