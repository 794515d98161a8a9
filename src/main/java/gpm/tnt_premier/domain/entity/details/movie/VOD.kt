package gpm.tnt_premier.domain.entity.details.movie

/**
 * The "VOD" object of an episode or brother season is the VOD described by VODDetail.
 */
typealias VOD = VODDetail
