/*
 * An IllegalArgumentException that also carries an ErrorId with its message.
 */
package ru.welsavia.channelone.tv1player.exceptions

import ru.welsavia.channelone.tv1player.player.model.ErrorId

class StreamFormatInfoException(
    val errorId: ErrorId,
    case: String
) : IllegalArgumentException(case)
