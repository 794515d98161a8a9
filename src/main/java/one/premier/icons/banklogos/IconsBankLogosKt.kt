@file:JvmName("IconsBankLogosKt")

package one.premier.icons.banklogos

import one.premier.Icons

/**
 * Доступ к коллекции логотипов банков
 */
public val Icons.BankLogos: IconsBankLogos
    get() = IconsBankLogos
