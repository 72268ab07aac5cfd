/*
 * Serializable interop message whose type defaults to triggerSignInWithGoogle and whose optional
 * payload defaults to null.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class TriggerSignInWithGoogleMessage(
    override var type: MessageType = MessageType.triggerSignInWithGoogle,
    var payload: TriggerSignInWithGooglePayload? = null
) : EvdadexHubInteropMessage()
