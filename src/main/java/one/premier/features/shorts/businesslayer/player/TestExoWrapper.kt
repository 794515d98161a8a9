/*
 * Stateless singleton ExoWrapper case; data object gives it readable toString and equality.
 */
package one.premier.features.shorts.businesslayer.player

data object TestExoWrapper : ExoWrapper()
