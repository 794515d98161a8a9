/*
 * Wraps the string that identifies a help navigation graph in a value class.
 */
package one.premier.ui.profile.help.handheld.impl.ui.navigation

import kotlin.jvm.JvmInline

@JvmInline
value class HelpNavGraphId(val value: String)
