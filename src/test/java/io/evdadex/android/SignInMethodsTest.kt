/*
 * Exercises the SDK's sign-in paths under Robolectric against an in-process BackendStub and a
 * CredentialManagerStub: passkey sign-up then sign-in, Google sign-in, failures that must leave no
 * user, a passkey a fresh backend has never seen, and a config without a Google client id. Every
 * test calls start() to build the SDK on the stub's URL, swap in the fake credential manager and
 * connect. Some tests drive a flow by posting hub messages into a launched sheet and waiting for
 * state.user; others call authRepo directly. stop() closes the current backend after each test.
 */
package io.evdadex.android

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import io.evdadex.android.models.TriggerSignInWithGooglePayload
import io.evdadex.android.models.domain.User
import io.evdadex.android.util.EvdadexApiException
import io.evdadex.stubs.BackendStub
import io.evdadex.stubs.CredentialManagerStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInMethodsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A var so a test can swap in a fresh stub with another config or an empty passkey store;
     * close the old one first, because stop() only closes whichever stub is current.
     */
    private var backend = BackendStub(APP_ID, APP_CONFIG)
    /**
     * The Google ID token from this device carries this address as its email, and the backend stub
     * makes that the user identifier.
     */
    private val device = CredentialManagerStub(googleAccount = "ann@example.com")

    @After
    fun stop() = backend.close()

    /**
     * Order matters: the credential manager is replaced after the SDK is built but before
     * connect(), so every flow in the test goes through device.
     */
    private fun start() {
        startSdk(backend)
        evdadex.graph.evdadexContext().credentialManager = device
        runBlocking { evdadex.connect() }
    }

    // Posts the messages from a fresh hub.
    private fun postFromHub(vararg messages: String) = compose.launchSheet(evdadex::showHub).also { scenario ->
        scenario.onActivity { activity -> messages.forEach { activity.hub().postMessage(it) } }
    }

    /**
     * Returns the first non-null user seen; waitUntil throws if none arrives within the 5 second
     * limit in await.
     */
    private fun awaitUser(): User? {
        compose.await { evdadex.state.value.user != null }
        return evdadex.state.value.user
    }

    @Test
    fun passkeySignUpThenSignIn() {
        start()
        val signUp = postFromHub(
            """{"type": "AuthChallengeInitiated", "payload": {"challenge_id": "c1", "user_identifier": "ann"}}""",
            """{"type": "CreatePasskey"}"""
        )
        // The id is "user-" plus the identifier, as BackendStub.signIn builds it: ann gives
        // user-ann.
        assertEquals(User("user-ann", "ann"), awaitUser())
        // Lets the sheet react to the sign-in before isFinishing is checked.
        compose.waitForIdle()
        signUp.onActivity { assertTrue(it.isFinishing) }

        evdadex.signOut()
        // device still holds the passkey created above and the backend still maps its credential
        // id to ann, so the same user comes back.
        postFromHub("""{"type": "AuthenticateWithPasskey"}""")
        assertEquals(User("user-ann", "ann"), awaitUser())
    }

    @Test
    fun googleSignIn() {
        start()
        postFromHub("""{"type": "triggerSignInWithGoogle", "payload": {"nonce": "n1"}}""")
        assertEquals(User("user-ann@example.com", "ann@example.com"), awaitUser())
    }

    @Test
    fun failedSignInsLeaveTheUserSignedOut() {
        start()
        val authRepo = evdadex.config.authRepo
        // No AuthChallengeInitiated message or setAuthChallenge call has happened in this test,
        // and sign-up is expected to throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { authRepo.signUpWithPasskey() } }
        // device has no passkey yet, so the stub answers with NoCredentialException.
        assertThrows(NoCredentialException::class.java) { runBlocking { authRepo.signInWithPasskey() } }
        // From here the stub rejects every get and create request with a cancellation exception.
        device.userCancels = true
        assertThrows(GetCredentialCancellationException::class.java) {
            runBlocking { authRepo.signInWithGoogle(TriggerSignInWithGooglePayload()) }
        }

        // The hub reports a failure and stays open.
        val scenario = postFromHub("""{"type": "triggerSignInWithGoogle"}""")
        compose.waitForIdle()
        scenario.onActivity { assertFalse(it.isFinishing) }
        assertNull(evdadex.state.value.user)
    }

    @Test
    fun aPasskeyTheServerDoesNotKnowIsRefused() {
        start()
        // Sets the challenge directly, in place of the AuthChallengeInitiated hub message, so
        // sign-up can run without a sheet.
        evdadex.config.signInRepo.setAuthChallenge(io.evdadex.android.models.AuthChallengeInitiatedPayload("c1", "ann"))
        runBlocking { evdadex.config.authRepo.signUpWithPasskey() }
        evdadex.signOut()

        // The new stub starts with empty passkey, token and challenge maps and listens on a new
        // port, while device keeps its passkey. start() rebuilds the SDK on the new URL, so
        // sign-in sends a credential id the server has never registered.
        backend.close()
        backend = BackendStub(APP_ID, APP_CONFIG)
        start()
        val error = assertThrows(EvdadexApiException::class.java) {
            runBlocking { evdadex.config.authRepo.signInWithPasskey() }
        }
        // This matches the message BackendStub puts in its 401 body when the credential id is not
        // in its map.
        assertEquals("Unknown passkey", error.message)
        assertNull(evdadex.state.value.user)
    }

    @Test
    fun googleSignInNeedsAClientId() {
        backend.close()
        // This config has no sign_in_methods, so there is no Google client id.
        backend = BackendStub(APP_ID, """{"config": {"subdomain": "acme"}}""")
        start()
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { evdadex.config.authRepo.signInWithGoogle(null) }
        }
        assertEquals("No Google client id configured", error.message)
        assertNull(evdadex.state.value.user)
    }
}
