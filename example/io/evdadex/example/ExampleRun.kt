/*
 * Drives the example app end to end in one Robolectric test. launchApp builds ExampleActivity
 * against BackendStub's url, waits for the config and swaps in CredentialManagerStub. open taps a
 * button and launches the sheet activity that the tap started. hub feeds JSON messages to the
 * sheet's web view interface and waits for a user. run signs in four ways with sign-outs between,
 * so each wait must be met by a new sign-in. It then reads a key-transfer code, relaunches the app
 * and scans that code.
 */
package io.evdadex.example

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import io.evdadex.android.R
import io.evdadex.android.evdadex
import io.evdadex.android.views.EvdadexBottomSheetActivity
import io.evdadex.android.views.EvdadexWebView
import io.evdadex.stubs.BackendStub
import io.evdadex.stubs.CameraStub
import io.evdadex.stubs.CredentialManagerStub
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the example app under Robolectric against the backend stand-in, uses each entry point as a
 * person would, and prints what happened. Run it with `mvn -B test -Dtest=ExampleRun`.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The app id matches the one launchApp puts in the intent. The Google client id lets
     * AuthRepo.signInWithGoogle get past its client-id check.
     */
    private val backend = BackendStub(
        "example-app",
        """{"config": {"subdomain": "example", "hub": {"customizations": {"primary_color": "#0a7d4f", "font_family": "Inter"}}},
            "sign_in_methods": {"google": {"one_tap": {"mobile_app": {"client_id": "example-client"}}}, "anonymous": {"enabled": false}},
            "schema": {"email": {"display_name": "Email", "type": "string", "required": true, "owned_by": "user", "encryption": {"state": "enabled"}}}}"""
    )
    private lateinit var controller: ActivityController<ExampleActivity>
    /**
     * A getter, so after the second launchApp this reads the new controller's activity and not the
     * destroyed one.
     */
    private val app: Activity get() = controller.get()

    private fun launchApp() {
        val intent = Intent().putExtra(ExampleActivity.EXTRA_APP_ID, "example-app").putExtra(ExampleActivity.EXTRA_API_URL, backend.url)
        controller = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup()
        // The connect coroutine has finished dispatching the config once the subdomain ("example"
        // here) is no longer null.
        await { evdadex.state.value.appConfig.config.subdomain != null }
        // Set after connect so EvdadexContext returns this stub and never creates the platform
        // Credential Manager. It is set on every launch because each launch constructs a new
        // Evdadex with a new graph and context.
        evdadex.graph.evdadexContext().credentialManager = CredentialManagerStub(googleAccount = "carol@example.com")
        evdadex.events.on { println("  event: $it") }
        println("connected: ${evdadex.state.value.appConfig}")
    }

    /**
     * waitUntil polls for up to 5000 ms. Idling the main looper on each poll runs queued work,
     * such as coroutine resumptions, that would otherwise stay queued.
     */
    private fun await(condition: () -> Boolean) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    // Taps an entry point and shows the sheet it starts.
    private fun open(entryPoint: String): ActivityScenario<EvdadexBottomSheetActivity> {
        // The click only records the started intent on the activity's shadow.
        // ActivityScenario.launch then creates the sheet activity from that intent.
        compose.onNodeWithText(entryPoint).performClick()
        return ActivityScenario.launch<EvdadexBottomSheetActivity>(shadowOf(app).nextStartedActivity)
            .also { compose.waitForIdle() }
    }

    // Posts messages as the hub page would, through the web view's JavaScript interface.
    private fun hub(vararg messages: String) {
        val scenario = open("Show hub")
        scenario.onActivity { activity ->
            val webView = activity.findViewById<EvdadexWebView>(R.id.hub_webview)!!
            println("hub loads ${shadowOf(webView).lastLoadedUrl}")
            val hub = shadowOf(webView).getJavascriptInterface(EvdadexWebView.JAVASCRIPT_INTERFACE) as EvdadexWebView.HubInterface
            // Messages are posted in the given order. CreatePasskey needs an auth challenge naming
            // the user, so that challenge must come first.
            messages.forEach { hub.postMessage(it) }
        }
        // Each hub call follows a sign-out or a fresh launch, so a non-null user here means the
        // posted messages signed someone in.
        await { evdadex.state.value.user != null }
        println("  user: ${evdadex.state.value.user}, token: ${evdadex.state.value.authToken}")
        // Closing destroys the sheet activity, whose onDestroy clears the activity held in
        // EvdadexContext.
        scenario.close()
    }

    private fun signOut() {
        compose.onNodeWithText("Sign out").performClick()
        println("signed out: user ${evdadex.state.value.user}")
    }

    @Test
    fun run() {
        launchApp()
        // For "ann" this yields challenge_id "c-ann" and user_identifier "ann".
        val challenge = { identifier: String ->
            """{"type": "AuthChallengeInitiated", "payload": {"challenge_id": "c-$identifier", "user_identifier": "$identifier"}}"""
        }
        println("hub sign-in:")
        hub("""{"type": "HubLoaded"}""", challenge("ann"), """{"type": "authentication", "payload": ${backend.signIn("ann")}}""")
        signOut()
        println("passkey sign-up:")
        hub(challenge("bob"), """{"type": "CreatePasskey"}""")
        signOut()
        println("passkey sign-in:")
        // No challenge is needed here. The credential comes from CredentialManagerStub, and the
        // server options come from BackendStub.
        hub("""{"type": "AuthenticateWithPasskey"}""")
        signOut()
        println("Google sign-in:")
        // No sign-out follows, because SignInLinkApi.create throws unless a token is in the store.
        hub("""{"type": "triggerSignInWithGoogle", "payload": {"nonce": "n-1"}}""")

        println("key transfer, first device (${evdadex.state.value.user?.identifier}):")
        val codeScreen = open("Show key transfer")
        compose.onNodeWithText("Get code").performClick()
        val qrCode = SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
        await { compose.onAllNodes(qrCode).fetchSemanticsNodes().isNotEmpty() }
        // The QR node is the only node with a content description, and that description holds the
        // code; `single` throws if there are none or several.
        val code = compose.onAllNodes(qrCode).fetchSemanticsNodes().single().config[SemanticsProperties.ContentDescription].single()
        println("  code shown as text and QR: $code")
        codeScreen.close()
        // Destroying the activity and launching again constructs a new Evdadex, so the "second
        // device" starts with an empty store and no user.
        controller.pause().stop().destroy()

        println("key transfer, second device:")
        launchApp()
        println("  user before: ${evdadex.state.value.user}")
        // Camera permission is granted before "Scan code" is tapped.
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = open("Show key transfer")
        compose.onNodeWithText("Scan code").performClick()
        compose.waitForIdle()
        scanner.onActivity { CameraStub.showQrCode(it.window.decorView, code) }
        await { evdadex.state.value.user != null }
        println("  user after scanning: ${evdadex.state.value.user}")
        backend.close()
    }
}
