/*
 * Width-to-height ratio of 16:9 as a float, roughly 1.78.
 */
package one.premier.composeatomic

const val ASPECT_RATIO = 16f / 9f
