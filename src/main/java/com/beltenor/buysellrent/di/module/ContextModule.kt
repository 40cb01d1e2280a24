package com.beltenor.buysellrent.di.module

import dagger.Module

/**
 * Declared on PresenterInjector; it provides nothing, so the generated component ignores it.
 */
@Module
object ContextModule
