/*
 * Display model of one program: a title plus optional start and end text.
 */
package one.premier.features.player.presentation

data class ChannelProgramUi(
    val title: String,
    val start: String?,
    val end: String?,
)
