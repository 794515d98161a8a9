/*
 * Koin module of singletons: the AppDataBase from createDatabase, an SQLiteDriver from
 * providePremierDatabase, and the DAO taken from that database.
 */
@file:JvmName("DataBaseModuleKt")

package one.premier.database

import androidx.sqlite.SQLiteDriver

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val dataBaseModule: Module = module {
    singleOf(::createDatabase) bind AppDataBase::class

    singleOf(::providePremierDatabase) bind SQLiteDriver::class

    singleOf(AppDataBase::downloadsDao)
}
