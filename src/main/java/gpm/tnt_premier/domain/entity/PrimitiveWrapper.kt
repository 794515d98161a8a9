/*
 * Wraps a single value in a Serializable holder with value equality.
 */
package gpm.tnt_premier.domain.entity

import java.io.Serializable

data class PrimitiveWrapper<T>(val value: T) : Serializable
