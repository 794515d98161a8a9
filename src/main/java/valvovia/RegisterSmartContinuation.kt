/*
 * Exposes AccountManager's registerSmart call as a top-level suspend extension.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

suspend fun AccountManager.registerSmart() =
    registerSmart()
