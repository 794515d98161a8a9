package gpm.tnt_premier.objects.shorts

/**
 * A label shown on a prems show. Nothing of it is read yet.
 */
class PremsLabel
