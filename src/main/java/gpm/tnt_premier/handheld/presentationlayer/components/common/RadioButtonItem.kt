/*
 * An open class whose only content is a label, used as the upper bound of RadioGroupComponent's
 * item type.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

open class RadioButtonItem(val text: String)
