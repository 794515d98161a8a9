package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Feature flag для включения обновлённого дизайна нижней навигационной панели приложения
 */
class NewBottomNavigationBarFlag : LocalFeatureFlag("PREMPROD-27031")
