package gpm.tnt_premier.handheld.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Фича флаг для удаления аккаунта
 */
class RemoveAccountFlag : LocalFeatureFlag("PREMPROD-16772")
