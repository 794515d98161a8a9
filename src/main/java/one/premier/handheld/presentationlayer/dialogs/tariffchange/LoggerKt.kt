/*
 * Holds a lazily created logger tagged for the tariff change dialog.
 */
package one.premier.handheld.presentationlayer.dialogs.tariffchange

import one.premier.logging.entity.Logger

val loggerTariffChange: Logger by lazy { Logger("TariffChange") }
