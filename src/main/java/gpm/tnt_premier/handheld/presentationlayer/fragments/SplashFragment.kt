/*
 * Declares a private alias naming ViewFragment as the internal parent class.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

private typealias InternalParentClass = ViewFragment
