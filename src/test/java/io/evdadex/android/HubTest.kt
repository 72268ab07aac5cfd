/*
 * Robolectric tests that drive the hub sheet by feeding JSON strings straight into the web view's
 * JavaScript interface, as the page would. They then check SDK state, emitted events and whether
 * the activity is finishing. Before each test, the SDK connects to a stub backend, a listener
 * records every event, and the hub is opened. post waits for Compose to go idle so the handler
 * queued by the web view has run before any assertion.
 */
package io.evdadex.android

import android.view.View
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import io.evdadex.android.models.AuthChallengeInitiatedPayload
import io.evdadex.android.models.domain.User
import io.evdadex.android.util.EvdadexEvent
import io.evdadex.android.views.EvdadexBottomSheetActivity
import io.evdadex.android.views.EvdadexWebView
import io.evdadex.stubs.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HubTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub(APP_ID, APP_CONFIG)
    private val events = mutableListOf<EvdadexEvent>()
    private lateinit var scenario: ActivityScenario<EvdadexBottomSheetActivity>
    private lateinit var webView: EvdadexWebView

    @Before
    fun start() {
        startSdk(backend)
        runBlocking { evdadex.connect() }
        // The listener is added after connect, so only events caused by the test itself are
        // recorded.
        evdadex.events.on { events += it }
        openHub()
    }

    @After
    fun stop() = backend.close()

    private fun openHub() {
        scenario = compose.launchSheet(evdadex::showHub)
        // Keeps the web view so tests can read its loaded URL and its layout params.
        scenario.onActivity { webView = it.findViewById<EvdadexWebView>(R.id.hub_webview)!! }
    }

    private fun post(message: String) {
        // The message still goes through decode and the queued handler, which waitForIdle lets
        // run.
        scenario.onActivity { it.hub().postMessage(message) }
        compose.waitForIdle()
    }

    @Test
    fun hubMessagesSignTheUserInAndCloseTheSheet() {
        // The URL is built from the stub's subdomain, acme.
        assertEquals("https://acme.evdadex.io", shadowOf(webView).lastLoadedUrl)
        post("""{"type": "HubLoaded"}""")
        // HubLoaded must hide both the layout's progress bar and the Compose loader, which is an
        // indeterminate progress node.
        assertEquals(View.GONE, (webView.parent as View).findViewById<View>(R.id.hubProgressBar)!!.visibility)
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().let {
            assertEquals(0, it.size)
        }
        post("""{"type": "AuthChallengeInitiated", "payload": {"challenge_id": "c1", "user_identifier": "ann"}}""")
        assertEquals(AuthChallengeInitiatedPayload("c1", "ann"), evdadex.state.value.authChallenge)

        // The stub's sign-in result is embedded as the authentication payload.
        post("""{"type": "authentication", "payload": ${backend.signIn("ann")}}""")

        val user = User("user-ann", "ann")
        assertEquals(user, evdadex.state.value.user)
        // The challenge set earlier is expected to be gone after authentication.
        assertNull(evdadex.state.value.authChallenge)
        assertEquals(listOf(EvdadexEvent.SignedIn(user)), events)
        // Dismissing the sheet finishes its activity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun signOutFromTheHubAndFromTheApp() {
        post("""{"type": "authentication", "payload": ${backend.signIn("ann")}}""")
        // Authentication dismissed the first sheet, so a new one is opened before sending signOut.
        openHub()
        post("""{"type": "signOut"}""")
        assertNull(evdadex.state.value.user)
        assertNull(evdadex.state.value.authToken)

        openHub()
        post("""{"type": "authentication", "payload": ${backend.signIn("bob")}}""")
        // A sign-out started from the app must emit the same SignedOut event as one started from
        // the hub.
        evdadex.signOut()
        assertNull(evdadex.state.value.user)
        val signedIn = { identifier: String -> EvdadexEvent.SignedIn(User("user-$identifier", identifier)) }
        assertEquals(listOf(signedIn("ann"), EvdadexEvent.SignedOut, signedIn("bob"), EvdadexEvent.SignedOut), events)
    }

    @Test
    fun clearedChallengeLeavesTheState() {
        post("""{"type": "AuthChallengeInitiated", "payload": {"challenge_id": "c1", "user_identifier": "ann"}}""")
        post("""{"type": "AuthChallengeCleared"}""")
        assertNull(evdadex.state.value.authChallenge)
    }

    @Test
    fun resizeSetsTheWebViewHeightInDevicePixels() {
        post("""{"type": "HubResize", "payload": {"height": "300"}}""")
        val density = webView.resources.displayMetrics.density
        // For example, at density 2.0, 300 becomes 600 px.
        assertEquals((300 * density).toInt(), webView.layoutParams.height)
    }

    @Test
    fun undecodableMessagesAreIgnored() {
        // Three inputs that can't be decoded: bad JSON, an unknown type, and a known type with no
        // payload. None may change state or close the sheet.
        post("not json")
        post("""{"type": "Unknown"}""")
        post("""{"type": "AuthChallengeInitiated"}""")
        assertNull(evdadex.state.value.authChallenge)
        scenario.onActivity { assertFalse(it.isFinishing) }
    }
}
