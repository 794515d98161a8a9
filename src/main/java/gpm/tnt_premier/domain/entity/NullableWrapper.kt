/*
 * Wraps a possibly null value in a non-null data holder.
 */
package gpm.tnt_premier.domain.entity

data class NullableWrapper<T>(val value: T?)
