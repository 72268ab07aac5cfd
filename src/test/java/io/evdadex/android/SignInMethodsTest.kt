package io.evdadex.android

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.evdadex.android.models.TriggerSignInWithGooglePayload
import io.evdadex.android.models.domain.User
import io.evdadex.android.util.EvdadexApiException
import io.evdadex.android.views.EvdadexBottomSheetActivity
import io.evdadex.android.views.EvdadexWebView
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInMethodsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var backend = BackendStub(APP_ID, APP_CONFIG)
    private val device = CredentialManagerStub(googleAccount = "ann@example.com")

    @After
    fun stop() = backend.close()

    private fun start() {
        startSdk(backend)
        evdadex.graph.evdadexContext().credentialManager = device
        runBlocking { evdadex.connect() }
    }

    // Posts the message from a fresh hub and waits for the sheet to close or the sign-in to fail.
    private fun postFromHub(vararg messages: String): ActivityScenario<EvdadexBottomSheetActivity> {
        val application = ApplicationProvider.getApplicationContext<Application>()
        evdadex.showHub(application)
        val scenario = ActivityScenario.launch<EvdadexBottomSheetActivity>(shadowOf(application).nextStartedActivity)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val webView = activity.findViewById<EvdadexWebView>(R.id.hub_webview)!!
            val hub = shadowOf(webView).getJavascriptInterface(EvdadexWebView.JAVASCRIPT_INTERFACE) as EvdadexWebView.HubInterface
            messages.forEach { hub.postMessage(it) }
        }
        return scenario
    }

    private fun awaitUser(): User? {
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            evdadex.state.value.user != null
        }
        return evdadex.state.value.user
    }

    @Test
    fun passkeySignUpThenSignIn() {
        start()
        val signUp = postFromHub(
            """{"type": "AuthChallengeInitiated", "payload": {"challenge_id": "c1", "user_identifier": "ann"}}""",
            """{"type": "CreatePasskey"}"""
        )
        assertEquals(User("user-ann", "ann"), awaitUser())
        compose.waitForIdle()
        signUp.onActivity { assertTrue(it.isFinishing) }

        evdadex.signOut()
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
        assertThrows(IllegalStateException::class.java) { runBlocking { authRepo.signUpWithPasskey() } }
        assertThrows(NoCredentialException::class.java) { runBlocking { authRepo.signInWithPasskey() } }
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
        evdadex.config.signInRepo.setAuthChallenge(io.evdadex.android.models.AuthChallengeInitiatedPayload("c1", "ann"))
        runBlocking { evdadex.config.authRepo.signUpWithPasskey() }
        evdadex.signOut()

        backend.close()
        backend = BackendStub(APP_ID, APP_CONFIG)
        start()
        val error = assertThrows(EvdadexApiException::class.java) {
            runBlocking { evdadex.config.authRepo.signInWithPasskey() }
        }
        assertEquals("Unknown passkey", error.message)
        assertNull(evdadex.state.value.user)
    }

    @Test
    fun googleSignInNeedsAClientId() {
        backend.close()
        backend = BackendStub(APP_ID, """{"config": {"subdomain": "acme"}}""")
        start()
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { evdadex.config.authRepo.signInWithGoogle(null) }
        }
        assertEquals("No Google client id configured", error.message)
        assertNull(evdadex.state.value.user)
    }
}
