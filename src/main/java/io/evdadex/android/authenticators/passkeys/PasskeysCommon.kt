package io.evdadex.android.authenticators.passkeys

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import io.evdadex.android.util.EvdadexContext
import javax.inject.Inject

/**
 * Gets and creates public-key credentials through the context's Credential Manager.
 */
class PasskeysCommon @Inject constructor(private val evdadexContext: EvdadexContext) {
    private val uiContext get() = evdadexContext.activity ?: evdadexContext.context

    // Returns the authentication response JSON for the request options JSON.
    suspend fun getCredential(requestJson: String): String {
        val response = evdadexContext.credentialManager.getCredential(
            uiContext, GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)))
        )
        return (response.credential as PublicKeyCredential).authenticationResponseJson
    }

    // Returns the registration response JSON for the creation options JSON.
    suspend fun createCredential(requestJson: String): String {
        val response = evdadexContext.credentialManager.createCredential(
            uiContext, CreatePublicKeyCredentialRequest(requestJson)
        )
        return (response as CreatePublicKeyCredentialResponse).registrationResponseJson
    }
}

/**
 * The passkey steps between the server's options and its finish call.
 */
class PasskeyAuthentication @Inject constructor(private val passkeys: PasskeysCommon) {
    suspend fun signIn(requestOptionsJson: String) = passkeys.getCredential(requestOptionsJson)

    suspend fun signUp(creationOptionsJson: String) = passkeys.createCredential(creationOptionsJson)
}
