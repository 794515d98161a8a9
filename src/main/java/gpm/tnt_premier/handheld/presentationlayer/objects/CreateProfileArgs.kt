package gpm.tnt_premier.handheld.presentationlayer.objects

/**
 * ProfileOpenArgs subtype for profile creation that carries only the byDeepLink flag.
 */
class CreateProfileArgs(val byDeepLink: Boolean) : ProfileOpenArgs()
