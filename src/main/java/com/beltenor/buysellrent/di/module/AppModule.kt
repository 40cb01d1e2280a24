/*
 * Dagger module that exposes the App instance as both Context and App, and provides one shared
 * Gson per component.
 */
package com.beltenor.buysellrent.di.module

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.beltenor.buysellrent.utils.App

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule (private val application: App) {

    @Provides
    @Singleton
    fun providesApplicationContext() = application as Context


    @Provides
    @Singleton
    fun providesApplication() = application

    @Provides
    @Singleton
    fun providesGson(): Gson {
        // serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
        return GsonBuilder().serializeNulls().create()
    }

}
