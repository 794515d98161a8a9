/*
 * Display model of a channel: its program list and an optional current program, with nullable
 * identity fields.
 */
package one.premier.features.player.presentation

import kotlinx.collections.immutable.ImmutableList

data class ChannelUi(
    val umaId: String?,
    val name: String?,
    val logo: String?,
    val programs: ImmutableList<ChannelProgramUi>,
    val currentProgram: ChannelProgramUi?,
)
