/*
 * Dagger singleton component that exposes the Retrofit instance NetModule provides.
 */
package com.beltenor.starcore

import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
@Component(modules = arrayOf(NetModule::class))
interface ApiClientComponent {
    fun exposeRetrofit(): Retrofit
}
