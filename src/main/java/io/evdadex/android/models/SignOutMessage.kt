/*
 * Serializable interop message with no payload besides its type, defaulting to signOut.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class SignOutMessage(
    override var type: MessageType = MessageType.signOut
) : EvdadexHubInteropMessage()
