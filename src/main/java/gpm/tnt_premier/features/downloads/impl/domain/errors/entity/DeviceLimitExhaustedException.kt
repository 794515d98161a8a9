/*
 * Marks a failure raised when a per-device download limit has been used up.
 */
package gpm.tnt_premier.features.downloads.impl.domain.errors.entity

internal class DeviceLimitExhaustedException : Exception()
