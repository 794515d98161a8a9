/*
 * Opens the SQLDelight driver for the event database, stored in a file named packet_cache.db
 * inside the app's context.
 */
package com.misavel.prevention

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

internal class PacketCacheDriverFactory(private val context: AppContextHolder) {
   fun createDriver(): SqlDriver {
       return AndroidSqliteDriver(EventDatabase.Schema, context.context, "packet_cache.db")
   }
}
