/*
 * Serializable interop message with no payload besides its type, defaulting to CreatePasskey.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class SignUpWithPasskeyMessage(
    override var type: MessageType = MessageType.CreatePasskey
) : EvdadexHubInteropMessage()
