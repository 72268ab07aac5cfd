/*
 * Each API class wraps EvdadexService calls in ApiClient.call, so HTTP error responses reach
 * callers as EvdadexApiException. AuthApi moves JSON text between the server and the Credential
 * Manager, converting it with evdadexJson. SignInLinkApi takes the app id from EvdadexContext and
 * the token from UserRepo. Its create therefore needs a signed-in user.
 */
package io.evdadex.android.models.network

import io.evdadex.android.models.AuthenticationPayload
import io.evdadex.android.models.repos.UserRepo
import io.evdadex.android.util.ApiClient
import io.evdadex.android.util.EvdadexContext
import io.evdadex.android.util.evdadexJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import javax.inject.Inject

class AppConfigApi @Inject constructor(private val apiClient: ApiClient) {
    /**
     * AppConfig here is the network model from this package; AppConfigRepo converts it to the
     * domain one.
     */
    suspend fun getAppConfig(appId: String): AppConfig = apiClient.call { it.getAppConfig(appId) }
}

/**
 * Passkey and Google sign-in calls. Options come back as the JSON text the Credential Manager
 * takes; credentials go up as the JSON text it returns.
 */
class AuthApi @Inject constructor(private val apiClient: ApiClient) {
    /**
     * A JsonObject's toString is its JSON text, which is the form PasskeysCommon hands to the
     * Credential Manager as request options.
     */
    suspend fun passkeyLoginStart(appId: String): String =
        apiClient.call { it.passkeyLoginStart(appId) }.toString()

    suspend fun passkeyLoginFinish(appId: String, credentialJson: String): AuthenticationPayload =
        apiClient.call { it.passkeyLoginFinish(appId, parse(credentialJson)) }

    suspend fun passkeyRegisterStart(appId: String, identifier: String): String =
        apiClient.call { it.passkeyRegisterStart(appId, buildJsonObject { put("identifier", identifier) }) }.toString()

    suspend fun passkeyRegisterFinish(appId: String, credentialJson: String): AuthenticationPayload =
        apiClient.call { it.passkeyRegisterFinish(appId, parse(credentialJson)) }

    suspend fun signInWithGoogle(appId: String, idToken: String): AuthenticationPayload =
        apiClient.call { it.signInWithGoogle(appId, buildJsonObject { put("id_token", idToken) }) }

    /**
     * `jsonObject` throws IllegalArgumentException if the credential text parses to something
     * other than an object.
     */
    private fun parse(json: String): JsonObject = evdadexJson.parseToJsonElement(json).jsonObject
}

/**
 * One-use sign-in codes: a signed-in device creates one, another device consumes it.
 */
class SignInLinkApi @Inject constructor(private val apiClient: ApiClient) {
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var evdadexContext: EvdadexContext

    suspend fun create(): String {
        // With no token in the store, this throws before any request is sent.
        val token = userRepo.authToken ?: throw IllegalStateException("Sign in to get a code")
        // The response must contain a "code" key; otherwise getValue throws
        // NoSuchElementException. `content` gives the string without its quotes.
        return apiClient.call { it.createSignInLink(evdadexContext.appId, "Bearer $token") }
            .getValue("code").jsonPrimitive.content
    }

    suspend fun consume(code: String): AuthenticationPayload =
        apiClient.call { it.consumeSignInLink(evdadexContext.appId, code) }
}

class UserApi @Inject constructor(private val apiClient: ApiClient)
