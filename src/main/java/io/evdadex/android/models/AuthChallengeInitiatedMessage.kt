/*
 * Serializable message whose type defaults to AuthChallengeInitiated; payload has no default, so
 * constructing or decoding one requires it.
 */
package io.evdadex.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthChallengeInitiatedMessage(
    override var type: MessageType = MessageType.AuthChallengeInitiated,
    @SerialName("payload")
    var payload: AuthChallengeInitiatedPayload
) : EvdadexHubInteropMessage()
