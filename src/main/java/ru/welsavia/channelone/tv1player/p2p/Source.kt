package ru.welsavia.channelone.tv1player.p2p

/**
 * Where a segment came from: the peer network (PDN) or the CDN; UNKNOWN when the SDK gives none.
 */
enum class Source {
    PDN,
    CDN,
    UNKNOWN,
}
