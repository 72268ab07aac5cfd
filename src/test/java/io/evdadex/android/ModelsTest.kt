/*
 * Unit tests of the app config model and two utilities. They cover decoding partial JSON into
 * AppConfig and mapping it to the domain model, keeping each schema field's encryption state, the
 * fallback colour for strings that aren't colours, and removing an event listener. Decoding
 * ignores unknown keys, so each test supplies only the keys it checks.
 */
package io.evdadex.android

import androidx.compose.ui.graphics.Color
import io.evdadex.android.models.domain.AppSchemaEncryptionState
import io.evdadex.android.models.network.AppConfig
import io.evdadex.android.util.EvdadexEventEmitter
import io.evdadex.android.util.convertStringToColor
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    /**
     * Every config test decodes and maps through this same path, so the defaults come from the
     * models themselves.
     */
    private fun domain(json: String) = Json { ignoreUnknownKeys = true }.decodeFromString<AppConfig>(json).asDomainModel()

    @Test
    fun missingKeysTakeTheirDefaults() {
        // An empty object must decode, which means every key needs a default.
        val appConfig = domain("{}")
        assertNull(appConfig.config.subdomain)
        assertNull(appConfig.config.hub.customizations)
        assertNull(appConfig.signInMethods.google.oneTap.mobileApp.clientId)
        assertFalse(appConfig.signInMethods.anonymous.enabled)
        assertEquals(emptyMap<String, Any>(), appConfig.schema)

        val customizations = domain("""{"config": {"hub": {"customizations": {"primary_color": "#000000"}}}}""")
            .config.hub.customizations!!
        assertEquals("#000000", customizations.primaryColor)
        assertNull(customizations.fontFamily)
    }

    @Test
    fun schemaFieldsKeepTheirEncryptionState() {
        val field = """"display_name": "F", "type": "string", "required": true, "owned_by": "user""""
        val schema = domain(
            """{"schema": {
                "on": {$field, "encryption": {"state": "enabled"}},
                "off": {$field, "encryption": {"state": "disabled"}},
                "unset": {$field, "encryption": {}},
                "none": {$field}
            }}"""
        ).schema
        assertEquals(AppSchemaEncryptionState.Enabled, schema.getValue("on").encryption?.state)
        assertEquals(AppSchemaEncryptionState.Disabled, schema.getValue("off").encryption?.state)
        // An empty encryption object yields a null state, while a missing one yields null
        // encryption, and the two cases are kept apart.
        assertNull(schema.getValue("unset").encryption?.state)
        assertNull(schema.getValue("none").encryption)
        assertEquals("F", schema.getValue("none").displayName)
    }

    @Test
    fun aColourStringThatNamesNoColourGivesThePrimaryDefault() {
        assertEquals(Color(0xFF112233), convertStringToColor("#112233"))
        // An unparsable string and an empty string both fall back to the same default colour.
        assertEquals(Color(0xFF5B13DF), convertStringToColor("not a colour"))
        assertEquals(Color(0xFF5B13DF), convertStringToColor(""))
    }

    @Test
    fun aListenerTakenOffGetsNoMoreEvents() {
        val emitter = EvdadexEventEmitter<String>()
        val received = mutableListOf<String>()
        val listener: (String) -> Unit = { received += it }
        emitter.on(listener)
        emitter.emit("first")
        // The same listener instance passed to on is passed to off, so "second" must not be
        // received.
        emitter.off(listener)
        emitter.emit("second")
        assertEquals(listOf("first"), received)
    }
}
