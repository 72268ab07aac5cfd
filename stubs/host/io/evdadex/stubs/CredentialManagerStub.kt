// Stand-in for the device's Credential Manager (a device and sign-in service), for tests and the
// example only: it keeps the passkeys it creates and answers passkey and Google requests from
// their options. No real cryptography: signatures and attestations are left empty.
package io.evdadex.stubs

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import io.evdadex.stubs.BackendStub.Companion.base64Url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.util.UUID
import java.util.concurrent.Executor

class CredentialManagerStub(private val googleAccount: String? = null) : CredentialManager {
    private class Passkey(val rpId: String, val id: String, val userHandle: String)

    private val passkeys = mutableListOf<Passkey>()

    // Set by a test to answer as if the user closed the prompt.
    var userCancels = false

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = executor.execute {
        try {
            if (userCancels) throw GetCredentialCancellationException("Cancelled")
            // Only the request's first option is answered, and cancellationSignal is ignored. The
            // library weighs every option in the request and honours cancellation.
            callback.onResult(GetCredentialResponse(getCredential(request.credentialOptions.first())))
        } catch (e: GetCredentialException) {
            callback.onError(e)
        }
    }

    private fun getCredential(option: Any) = when (option) {
        is GetPublicKeyCredentialOption -> {
            val options = Json.parseToJsonElement(option.requestJson).jsonObject
            val rpId = options.string("rpId")
            val passkey = passkeys.lastOrNull { it.rpId == rpId } ?: throw NoCredentialException("No passkey for $rpId")
            PublicKeyCredential(credentialJson(passkey.id, "webauthn.get", options.string("challenge")) {
                put("userHandle", passkey.userHandle)
            })
        }
        is GetGoogleIdOption -> {
            val account = googleAccount ?: throw NoCredentialException("No Google account")
            val claims = buildJsonObject {
                put("sub", account)
                put("aud", option.serverClientId)
                put("email", account)
                put("nonce", option.nonce)
            }
            // Shaped as a JWT (header.claims.signature); the signature is not real.
            val header = buildJsonObject { put("alg", "none"); put("typ", "JWT") }
            val idToken = listOf(header.toString(), claims.toString(), "unsigned").joinToString(".") { base64Url(it) }
            GoogleIdTokenCredential.Builder().setId(account).setIdToken(idToken).build()
        }
        else -> throw NoCredentialException("Unsupported option")
    }

    override fun createCredentialAsync(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = executor.execute {
        if (userCancels) return@execute callback.onError(CreateCredentialCancellationException("Cancelled"))
        // Any request other than a passkey one fails this cast and throws from the executor
        // instead of reaching onError; the library also creates password credentials.
        val options = Json.parseToJsonElement((request as CreatePublicKeyCredentialRequest).requestJson).jsonObject
        val passkey = Passkey(
            options["rp"]!!.jsonObject.string("id"),
            base64Url(UUID.randomUUID().toString()),
            options["user"]!!.jsonObject.string("id")
        )
        passkeys.add(passkey)
        callback.onResult(CreatePublicKeyCredentialResponse(
            credentialJson(passkey.id, "webauthn.create", options.string("challenge")) { put("attestationObject", "") }
        ))
    }

    private fun credentialJson(id: String, type: String, challenge: String, response: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
        buildJsonObject {
            put("id", id)
            put("rawId", id)
            put("type", "public-key")
            putJsonObject("response") {
                put("clientDataJSON", base64Url(buildJsonObject { put("type", type); put("challenge", challenge) }.toString()))
                response()
            }
        }.toString()

    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content

    /**
     * This and the three overrides after it throw at once. The library carries each of these
     * requests out, answering through the callback, and createSettingsPendingIntent returns an
     * intent.
     */
    override fun getCredentialAsync(
        context: Context,
        pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = throw UnsupportedOperationException()

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>
    ) = throw UnsupportedOperationException()

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = throw UnsupportedOperationException()

    override fun createSettingsPendingIntent(): PendingIntent = throw UnsupportedOperationException()
}
