package gpm.tnt_premier.domain.entity.video

/**
 * The btvCR block of a physical channel. None of its fields is read yet.
 */
class BtvCR
