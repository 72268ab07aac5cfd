/*
 * Each sign-in path ends in authenticate. A passkey flow makes two server calls with the
 * Credential Manager between them: start returns options JSON, the device answers, and finish
 * returns the authentication payload. Google sign-in gets an ID token on the device and sends it
 * in one call. An exception from the API or the Credential Manager reaches the caller before
 * authenticate runs, so the store is left as it was.
 */
package io.evdadex.android.models.repos

import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import io.evdadex.android.authenticators.passkeys.PasskeyAuthentication
import io.evdadex.android.authenticators.passkeys.PasskeysCommon
import io.evdadex.android.models.AuthenticationPayload
import io.evdadex.android.models.TriggerSignInWithGooglePayload
import io.evdadex.android.models.network.AuthApi
import io.evdadex.android.util.EvdadexContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signs the user in (from the hub, a passkey or Google) and out.
 */
@Singleton
class AuthRepo @Inject constructor(private val evdadexContext: EvdadexContext) {
    @Inject lateinit var authApi: AuthApi
    @Inject lateinit var stateRepo: StateRepo
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var signInRepo: SignInRepo

    /**
     * Built directly on the same EvdadexContext, so each call uses whichever Credential Manager
     * and activity the context holds at that moment.
     */
    private val passkeys = PasskeyAuthentication(PasskeysCommon(evdadexContext))

    fun authenticate(payload: AuthenticationPayload) {
        // The challenge is cleared before setUser, so SignedIn listeners already see a store with
        // no pending challenge.
        signInRepo.clearAuthChallenge()
        userRepo.setUser(payload)
    }

    fun signOut() = userRepo.clearUser()

    suspend fun signInWithPasskey() {
        val options = authApi.passkeyLoginStart(evdadexContext.appId)
        authenticate(authApi.passkeyLoginFinish(evdadexContext.appId, passkeys.signIn(options)))
    }

    // Registers a passkey for the user the current auth challenge names.
    suspend fun signUpWithPasskey() {
        // This throws if CreatePasskey arrives before any AuthChallengeInitiated has set a
        // challenge.
        val challenge = signInRepo.authChallenge ?: throw IllegalStateException("No auth challenge to sign up with")
        val options = authApi.passkeyRegisterStart(evdadexContext.appId, challenge.userIdentifier)
        authenticate(authApi.passkeyRegisterFinish(evdadexContext.appId, passkeys.signUp(options)))
    }

    suspend fun signInWithGoogle(payload: TriggerSignInWithGooglePayload?) {
        // This reads the loaded config. It is null before connect or when the app has none, and
        // then the call throws. With ExampleRun's config it is "example-client".
        val clientId = stateRepo.store.currentState.appConfig.signInMethods.google.oneTap.mobileApp.clientId
            ?: throw IllegalStateException("No Google client id configured")
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(clientId)
            .setFilterByAuthorizedAccounts(false)
            .setNonce(payload?.nonce)
            .build()
        val response = evdadexContext.credentialManager.getCredential(
            evdadexContext.activity ?: evdadexContext.context, GetCredentialRequest(listOf(option))
        )
        val idToken = GoogleIdTokenCredential.createFrom(response.credential.data).idToken
        authenticate(authApi.signInWithGoogle(evdadexContext.appId, idToken))
    }
}
