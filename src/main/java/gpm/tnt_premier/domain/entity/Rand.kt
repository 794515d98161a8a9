package gpm.tnt_premier.domain.entity

import java.util.Random

/**
 * Shared source of random numbers, e.g. for one-off keys.
 */
val rand = Random()
