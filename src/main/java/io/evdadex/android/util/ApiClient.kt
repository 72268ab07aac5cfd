/*
 * ApiClient runs every EvdadexService call and turns HTTP error responses into EvdadexApiException
 * carrying the decoded APIError. ApiClientModule supplies one OkHttpClient and one Retrofit per
 * graph, built on the base URL Evdadex passes in and decoding with evdadexJson. Retrofit is
 * injected as a Lazy and the service is created on first use, so nothing is built until the first
 * request.
 */
package io.evdadex.android.util

import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.evdadex.android.models.AuthenticationPayload
import io.evdadex.android.models.network.APIError
import io.evdadex.android.models.network.AppConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * With ignoreUnknownKeys, response keys that the models lack are skipped instead of failing the
 * decode.
 */
internal val evdadexJson = Json { ignoreUnknownKeys = true }

/**
 * The API's endpoints; the API classes call them through [ApiClient.call].
 */
interface EvdadexService {
    /**
     * Paths are resolved against the Retrofit base URL. Retrofit requires that URL to end in "/",
     * as the default one does.
     */
    @GET("apps/{app_id}")
    suspend fun getAppConfig(@Path("app_id") appId: String): AppConfig

    @POST("apps/{app_id}/passkeys/login/start")
    suspend fun passkeyLoginStart(@Path("app_id") appId: String): JsonObject

    @POST("apps/{app_id}/passkeys/login/finish")
    suspend fun passkeyLoginFinish(@Path("app_id") appId: String, @Body credential: JsonObject): AuthenticationPayload

    @POST("apps/{app_id}/passkeys/register/start")
    suspend fun passkeyRegisterStart(@Path("app_id") appId: String, @Body body: JsonObject): JsonObject

    @POST("apps/{app_id}/passkeys/register/finish")
    suspend fun passkeyRegisterFinish(@Path("app_id") appId: String, @Body credential: JsonObject): AuthenticationPayload

    @POST("apps/{app_id}/google")
    suspend fun signInWithGoogle(@Path("app_id") appId: String, @Body body: JsonObject): AuthenticationPayload

    /**
     * The header value is the "Bearer <token>" string that SignInLinkApi builds.
     */
    @POST("apps/{app_id}/sign-in-links")
    suspend fun createSignInLink(@Path("app_id") appId: String, @Header("Authorization") authorization: String): JsonObject

    /**
     * The code goes into the path, which Retrofit URL-encodes by default.
     */
    @POST("apps/{app_id}/sign-in-links/{code}")
    suspend fun consumeSignInLink(@Path("app_id") appId: String, @Path("code") code: String): AuthenticationPayload
}

/**
 * A failed call: [error] is the body the API sent.
 */
class EvdadexApiException(val error: APIError) : Exception(error.message)

class ApiClient @Inject constructor() {
    @Inject @field:Named("OkHttpClient") lateinit var okHttpClient: OkHttpClient
    @Inject @field:Named("Retrofit") lateinit var client: Lazy<Retrofit>

    private val service by lazy { client.get().create(EvdadexService::class.java) }

    // Runs one call; an error response's body is decoded as an APIError and thrown.
    suspend fun <T> call(block: suspend (EvdadexService) -> T): T = try {
        // Only HttpException is caught. Network IOExceptions and response decoding errors reach
        // the caller unchanged.
        block(service)
    } catch (e: HttpException) {
        // A missing error body becomes "", which then fails to decode and takes the fallback.
        val body = e.response()?.errorBody()?.string().orEmpty()
        val error = runCatching { evdadexJson.decodeFromString<APIError>(body) }
            .getOrElse { APIError(message = e.message()) }
        throw EvdadexApiException(error)
    }
}

@Module
class ApiClientModule(private val baseUrl: String = "https://api.evdadex.io/") {
    @Provides
    @Singleton
    @Named("OkHttpClient")
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    @Provides
    @Singleton
    @Named("Retrofit")
    fun provideRetrofit(@Named("OkHttpClient") client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(evdadexJson.asConverterFactory("application/json".toMediaType()))
        .build()
}
