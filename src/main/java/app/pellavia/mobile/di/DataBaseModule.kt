/*
 * Registers one Room database in Koin and exposes its three DAOs as singletons taken from it.
 */
package app.pellavia.mobile.di

import android.content.Context

import androidx.room.Room

import app.pellavia.mobile.data.db.AppDataBase

import org.koin.dsl.module

val dataBaseModule = module {
    single {
        provideAppDataBase(get())
    }
    single {
        get<AppDataBase>().favoriteDao()
    }
    single {
        get<AppDataBase>().historyDao()
    }
    single {
        get<AppDataBase>().searchHistoryDao()
    }
}

fun provideAppDataBase(context: Context): AppDataBase {
    // Any schema change without a matching migration drops and recreates the tables, losing all
    // stored data.
    return Room.databaseBuilder(context, AppDataBase::class.java, "hdmobile-db")
        .fallbackToDestructiveMigration()
        .build()
}
