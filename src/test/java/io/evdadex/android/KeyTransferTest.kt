/*
 * Robolectric tests of the key transfer flow that play both devices one after the other in the
 * same process. The first device, signed in, gets a code, which the test reads from the QR image's
 * content description. The SDK is then started again signed out, the camera permission is granted,
 * and a stub camera feeds the code to the scanner. Assertions wait for on-screen text, because
 * code and transfer results arrive from coroutines.
 */
package io.evdadex.android

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import io.evdadex.android.models.AuthenticationPayload
import io.evdadex.android.models.domain.User
import io.evdadex.android.util.EvdadexEvent
import io.evdadex.android.views.EvdadexBottomSheetActivity
import io.evdadex.stubs.BackendStub
import io.evdadex.stubs.CameraStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyTransferTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub(APP_ID, APP_CONFIG)
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<EvdadexEvent>()

    @After
    fun stop() = backend.close()

    /**
     * Both devices use the same backend stub, so a code made on the first device is known when the
     * second consumes it.
     */
    private fun startDevice(signedInAs: String?) {
        startSdk(backend)
        runBlocking { evdadex.connect() }
        // Signs in directly through the auth repository, using the stub's sign-in result re-read
        // as an AuthenticationPayload.
        signedInAs?.let { evdadex.config.authRepo.authenticate(Json.decodeFromString<AuthenticationPayload>(backend.signIn(it).toString())) }
        // Events are cleared after any sign-in here, so only events from this point on are
        // compared.
        events.clear()
        evdadex.events.on { events += it }
    }

    private fun openKeyTransfer() = compose.launchSheet(evdadex::showKeyTransfer)

    private fun awaitText(text: String) = compose.await {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString(text))))
            .fetchSemanticsNodes().isNotEmpty()
    }

    // Shows a code on a signed-in device; the QR image is described by the code it holds.
    private fun codeFromFirstDevice(): String {
        startDevice(signedInAs = "ann")
        val scenario = openKeyTransfer()
        compose.onNodeWithText("Get code").performClick()
        val qrCode = SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
        compose.await { compose.onAllNodes(qrCode).fetchSemanticsNodes().isNotEmpty() }
        // single() fails the test if any node count other than one carries a description, and
        // again if that node has other than one description.
        val code = compose.onAllNodes(qrCode).fetchSemanticsNodes().single().config[SemanticsProperties.ContentDescription].single()
        compose.onNodeWithText(code).assertExists()
        scenario.close()
        return code
    }

    // Opens the scanner on a signed-out device and hands it the code as its camera decoder would.
    private fun scanOnSecondDevice(code: String): ActivityScenario<EvdadexBottomSheetActivity> {
        startDevice(signedInAs = null)
        // With the permission granted before the sheet opens, "Scan code" goes straight to the
        // scanner.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val scenario = openKeyTransfer()
        compose.onNodeWithText("Scan code").performClick()
        compose.waitForIdle()
        scenario.onActivity { CameraStub.showQrCode(it.window.decorView, code) }
        return scenario
    }

    @Test
    fun aScannedCodeSignsTheSecondDeviceInAsTheFirstDevicesUser() {
        val code = codeFromFirstDevice()
        val scenario = scanOnSecondDevice(code)

        awaitText("Signed in")
        assertEquals(User("user-ann", "ann"), evdadex.state.value.user)
        // Exactly one event is expected: SignedIn for the first device's user.
        assertEquals(listOf(EvdadexEvent.SignedIn(User("user-ann", "ann"))), events)
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun aCodeWorksOnce() {
        val code = codeFromFirstDevice()
        scanOnSecondDevice(code)
        awaitText("Signed in")
        // The second scan runs on a newly started, signed-out SDK. The null user below therefore
        // shows that the reused code signed nobody in.
        scanOnSecondDevice(code)
        awaitText("Invalid or used code")
        assertNull(evdadex.state.value.user)
        // Back from the Failed state pops the progress screen, so its error text disappears.
        compose.onNodeWithText("Back").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Invalid or used code").assertDoesNotExist()
    }

    @Test
    fun getCodeNeedsASignedInUser() {
        startDevice(signedInAs = null)
        openKeyTransfer()
        compose.onNodeWithText("Get code").performClick()
        // This text is the message of the failed code request.
        awaitText("Sign in to get a code")
    }

    @Test
    fun scanCodeAsksForTheCameraWhenItIsNotGranted() {
        startDevice(signedInAs = null)
        openKeyTransfer()
        compose.onNodeWithText("Scan code").performClick()
        // Without the grant, the start screen's button leads to the permission screen.
        awaitText("Allow camera access to scan a code")
    }
}
