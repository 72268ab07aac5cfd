/*
 * Robolectric tests of connect against a stub backend. One checks that the served app config
 * reaches the SDK state field by field. The other checks that an unknown app id surfaces the
 * server's error as an EvdadexApiException. The stub is closed after each test.
 */
package io.evdadex.android

import io.evdadex.android.models.domain.AppSchemaEncryptionState
import io.evdadex.android.util.EvdadexApiException
import io.evdadex.stubs.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val backend = BackendStub(APP_ID, APP_CONFIG)

    @After
    fun stop() = backend.close()

    @Test
    fun connectLoadsTheAppConfigIntoTheState() {
        val sdk = startSdk(backend)
        // connect suspends, so it is run to completion before the state is read.
        runBlocking { sdk.connect() }

        val appConfig = evdadex.state.value.appConfig
        assertEquals("acme", appConfig.config.subdomain)
        assertEquals("#112233", appConfig.config.hub.customizations?.primaryColor)
        assertEquals("Inter", appConfig.config.hub.customizations?.fontFamily)
        assertEquals("client-1", appConfig.signInMethods.google.oneTap.mobileApp.clientId)
        assertTrue(appConfig.signInMethods.anonymous.enabled)
        assertEquals("Email", appConfig.schema.getValue("email").displayName)
        // Email is expected to be encrypted and nickname not, so both encryption states of the
        // mapping are exercised.
        assertEquals(AppSchemaEncryptionState.Enabled, appConfig.schema.getValue("email").encryption?.state)
        assertEquals(AppSchemaEncryptionState.Disabled, appConfig.schema.getValue("nickname").encryption?.state)
    }

    @Test
    fun connectToAnUnknownAppFailsWithTheServersMessage() {
        val sdk = startSdk(backend, appId = "missing")
        // runBlocking sits inside the lambda so the exception from the suspend call reaches
        // assertThrows.
        val error = assertThrows(EvdadexApiException::class.java) { runBlocking { sdk.connect() } }
        assertEquals("No app missing", error.message)
        // Checks the error code carried in the parsed error body, separately from the message.
        assertEquals("not_found", error.error.error)
    }
}
