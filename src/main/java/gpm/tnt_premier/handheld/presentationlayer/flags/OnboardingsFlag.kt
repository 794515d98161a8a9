package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Флаг управления  функциональностью онбордингов
 */
class OnboardingsFlag : LocalFeatureFlag("PREMPROD-10053")
