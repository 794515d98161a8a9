/*
 * Sealed root of the Success, Fail and Pending state types.
 */
package gpm.premier.component.presnetationlayer

sealed class States<TYPE> {}
