/*
 * Dagger module that builds the Retrofit instance and the OkHttpClient behind it. provideRetrofit
 * picks a base URL, either a stored places URL or the HttpConstants one, and builds the client for
 * that URL. providesOkHttpClient loads a certificate chosen by that URL from a raw resource and
 * turns it into an X509 trust manager through trustManagerForCertificates and newEmptyKeyStore. It
 * installs that trust manager except for two fixed base URLs. Each request then passes a logging
 * interceptor and a header interceptor, in that order.
 */
package com.beltenor.starcore

import android.content.Context
import android.util.Log
import com.beltenor.starcore.utils.AppCore
import com.beltenor.starcore.utils.AppCore.Companion.instance
import com.beltenor.starcore.utils.AwsPreference
import com.beltenor.starcore.utils.constants.HttpConstants
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class NetModule {
    @Provides
    @Singleton
    fun providesOkHttpClient(baseUrl: String): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val sslFactory: SSLSocketFactory
        var trustManager: X509TrustManager? = null

        Log.d("Star_BaseURL", baseUrl)

        try {

            //HTTPS Certificate
            trustManager = if (HttpConstants.getBaseURL(instance!!) == "https://beta-app-cms.beltenor.my/api/") {
                instance!!.resources.openRawResource(R.raw.beta_beltenor_my).use { trustManagerForCertificates(it) }//For Beta
            } else if (baseUrl == "https://maps.googleapis.com/") {
                instance!!.resources.openRawResource(R.raw.googlemapsapi).use { trustManagerForCertificates(it) }
            } else {
                instance!!.resources.openRawResource(R.raw.prod_beltenor_my).use { trustManagerForCertificates(it) }//For Live
            }
            // With null key managers and a null random source, the context presents no client
            // certificate, uses the default randomness, and trusts only the certificates in this
            // trust manager.
            val sslContext = SSLContext.getInstance("TLS")

            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            sslFactory = sslContext.socketFactory
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        }

        try {
            // The custom socket factory is installed only when neither exclusion matches;
            // otherwise the builder keeps the platform's default trust and the factory built above
            // is not applied.
            if (HttpConstants.getBaseURL(instance!!) != "https://star.fireworksloyalty.com/api/" && baseUrl != "https://maps.googleapis.com/") {
                builder.sslSocketFactory(sslFactory, trustManager!!)
            }
        } catch (ex: Exception) {
            Timber.d("SSLSOCKET_" + ex.message)
        }

        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)

        val interceptor = HttpLoggingInterceptor()

        // This interceptor is added first, so it runs before the header interceptor below and logs
        // each request before those headers are added.
        interceptor.level = if (AppCore.isDebugMode) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        builder.addInterceptor(interceptor)

        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                //GET TOKEN
                var token = ""

                try {
                    // Any exception while reading the token leaves it as the empty string, so the
                    // request is sent without an Authorization header.
                    token = AwsPreference.getInstance(instance!!).getString("token").toString()
                } catch (ex: Exception) {
                    Timber.d("ExceptionToken" + ex.message)
                }

                if (AppCore.isDebugMode) {
                    Log.d("Token", "-$token")
                }

                // Request customization: add request headers
                val request: Request
                // header replaces any existing value with the same name instead of adding a second
                // one; method and body are copied so the request keeps its verb and payload.
                if (token.isNotEmpty()) {
                    Timber.d("User_TOKEN", token)

                    request = original.newBuilder()
                        .header("Authorization", "Bearer $token")
                        .header("Cache-Control", "no-cache")
                        .method(original.method(), original.body())
                        .build()
                } else {
                    request = original.newBuilder()
                        .header("Cache-Control", "no-cache")
                        .method(original.method(), original.body())
                        .build()
                }

                return chain.proceed(request)
            }
        })

        return builder.build()

    }

    @Throws(NoSuchAlgorithmException::class, CertificateException::class, IOException::class, KeyStoreException::class, KeyManagementException::class)
    private fun forSSL(): SSLContext  {
        val cf = CertificateFactory.getInstance("X.509")
        var ca: Certificate? = null
        try {
            ca = cf.generateCertificate(instance!!.resources.openRawResource(R.raw.beta_beltenor_my))
        } catch (ex: Exception) {
            Timber.d("ERROR_CERTIFICATE", ex.toString())
            ex.printStackTrace()
        }

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        tmf.init(keyStore)

        // Create an SSLContext that uses our TrustManager
        val context = SSLContext.getInstance("TLS")
        context.init(null, tmf.trustManagers, null)
        Timber.d(context.protocol)

        return context
    }


    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        // The maps flag switches the whole Retrofit instance to the places base URL, read from
        // app-private preferences with the HttpConstants value as default; because the provider is
        // a singleton, the flag counts only when the graph first builds it.
        val BASE_URL = if (HttpConstants.maps) {
            instance!!.getSharedPreferences(instance!!.packageName, Context.MODE_PRIVATE).getString("BASE_URL_GOOGLE_PLACES", HttpConstants.BASE_URL_GOOGLE_PLACES)!!
        } else {
            HttpConstants.getBaseURL(instance!!)!!
        }

        // Retrofit rejects a base URL whose path does not end in a slash; the client is built for
        // the same URL so its certificate choice matches.
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(providesOkHttpClient(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Throws(GeneralSecurityException::class)
    private fun trustManagerForCertificates(`in`: InputStream): X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificates = certificateFactory.generateCertificates(`in`)
        require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates a key store.
        val password = "password".toCharArray() // Any password will work.
        val keyStore = newEmptyKeyStore(password)
        var index = 0
        for (certificate in certificates) {
            val certificateAlias = Integer.toString(index++)
            keyStore.setCertificateEntry(certificateAlias, certificate)
        }

        // Use it to build an X509 trust manager.
        val keyManagerFactory = KeyManagerFactory.getInstance(
            KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        // The default factory must produce exactly one trust manager, and it must be an
        // X509TrustManager; anything else raises IllegalStateException.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
        return trustManagers[0] as X509TrustManager
    }

    @Throws(GeneralSecurityException::class)
    private fun newEmptyKeyStore(password: CharArray): KeyStore {
        // The IOException that load declares is wrapped in AssertionError, so callers only have to
        // handle GeneralSecurityException from this function.
        return try {
            val `in`: InputStream? = null // By convention, 'null' creates an empty key store.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(`in`, password)
            keyStore
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }
}
