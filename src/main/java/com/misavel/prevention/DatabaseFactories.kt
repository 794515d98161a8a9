/*
 * Supplies the AppDatabase schema and builds an AppDatabase over the given driver, typed as
 * EventDatabase, whatever KClass they are called on.
 */
package com.misavel.prevention

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

internal fun KClass<*>.createSchema(): SqlSchema<QueryResult.Value<Unit>> = AppDatabase.Schema

internal fun KClass<*>.createDatabase(driver: SqlDriver): EventDatabase = AppDatabase(driver)
