/*
 * Serializable interop message with no payload besides its type, which defaults to
 * AuthenticateWithPasskey.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class SignInWithPasskeyMessage(
    override var type: MessageType = MessageType.AuthenticateWithPasskey
) : EvdadexHubInteropMessage()
