/*
 * Shared fixtures for the SDK's tests: an app id and config that BackendStub serves, a helper that
 * builds the SDK against a stub's URL, and ComposeTestRule extensions. Those extensions launch the
 * SDK's bottom sheet as the system would, poll while draining the main looper so asynchronous
 * results arrive, and reach the hub web view's JavaScript interface so a test can post messages as
 * the page would.
 */
package io.evdadex.android

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.evdadex.android.models.EvdadexConfig
import io.evdadex.android.views.EvdadexBottomSheetActivity
import io.evdadex.android.views.EvdadexWebView
import io.evdadex.stubs.BackendStub
import org.robolectric.Shadows.shadowOf

const val APP_ID = "app-1"

/**
 * BackendStub returns this text for a GET on the app root, and compares an ID token's aud with its
 * google client_id, client-1.
 */
val APP_CONFIG = """
    {"config": {"subdomain": "acme", "hub": {"customizations": {"primary_color": "#112233", "font_family": "Inter"}}},
     "sign_in_methods": {"google": {"one_tap": {"mobile_app": {"client_id": "client-1"}}}, "anonymous": {"enabled": true}},
     "schema": {
       "email": {"display_name": "Email", "type": "string", "required": true, "owned_by": "user", "encryption": {"state": "enabled"}},
       "nickname": {"display_name": "Nickname", "type": "string", "required": false, "owned_by": "user", "encryption": {"state": "disabled"}}
     },
     "unknown_key": 1}
""".trimIndent()

/**
 * The default appId matches APP_ID; BackendStub answers 404 for any path not under apps/<its
 * appId>.
 */
fun startSdk(backend: BackendStub, appId: String = APP_ID) =
    Evdadex(ApplicationProvider.getApplicationContext(), EvdadexConfig(appId, backend.url))

// Launches the sheet that an SDK entry point (showHub, showKeyTransfer) starts, as the system would.
fun ComposeTestRule.launchSheet(show: (Context) -> Unit): ActivityScenario<EvdadexBottomSheetActivity> {
    val application = ApplicationProvider.getApplicationContext<Application>()
    show(application)
    // show() only asks for the activity to start; under Robolectric nextStartedActivity yields
    // that intent, so the scenario launches it. waitForIdle lets the first composition settle.
    return ActivityScenario.launch<EvdadexBottomSheetActivity>(shadowOf(application).nextStartedActivity)
        .also { waitForIdle() }
}

// Waits until the condition holds, running what the main looper has queued (network results).
fun ComposeTestRule.await(condition: () -> Boolean) = waitUntil(5_000) {
    // Draining the main looper before each check delivers callbacks posted to the main thread;
    // without it those results would not arrive while waitUntil polls.
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

// The hub page's way in: the web view's JavaScript interface.
fun EvdadexBottomSheetActivity.hub(): EvdadexWebView.HubInterface =
    shadowOf(findViewById<EvdadexWebView>(R.id.hub_webview)).getJavascriptInterface(EvdadexWebView.JAVASCRIPT_INTERFACE)
        as EvdadexWebView.HubInterface
