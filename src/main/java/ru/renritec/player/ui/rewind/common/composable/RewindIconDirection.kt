package ru.renritec.player.ui.rewind.common.composable

/**
 * Which way the rewind icon points: Left for a backward rewind, Right for a forward one.
 */
enum class RewindIconDirection {
    Left,
    Right,
}
