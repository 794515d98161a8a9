/*
 * Declares no members, so only whether a value is present carries meaning.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

internal class LiveStopStub
