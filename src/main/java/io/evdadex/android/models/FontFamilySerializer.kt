package io.evdadex.android.models

import io.evdadex.android.evdadex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Always encodes the font family from the current hub customizations, ignoring the given value
 */
class FontFamilySerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("fontFamilyFlagSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        // Encodes an empty string when the hub has no customizations or font family, such as
        // before the app config has loaded.
        val fontFamily = evdadex.state.value.appConfig.config.hub.customizations?.fontFamily ?: ""
        encoder.encodeString(fontFamily)
    }

    /**
     * Decoding returns the incoming string unchanged; only encoding substitutes the configured
     * font family.
     */
    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }

}
