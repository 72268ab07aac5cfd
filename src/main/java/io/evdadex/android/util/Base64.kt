package io.evdadex.android.util

import java.util.Base64

// Byte[] -> Base64 encoded string
internal fun ByteArray.toBase64() : String {
    // Standard alphabet, padded, no line breaks; 5 bytes become 8 chars.
    return String(Base64.getEncoder().encode(this))
}
