package tech.galvatix.player.uma.domain.model.option.success

/**
 * Has no state, so an instance tells a reader only that it is present rather than null.
 */
class LiveStopStub
