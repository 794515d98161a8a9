/*
 * Declares an empty singleton object with no members of its own.
 */
package ru.renritec.player.ui.utils.icons

object PlayerIcons
