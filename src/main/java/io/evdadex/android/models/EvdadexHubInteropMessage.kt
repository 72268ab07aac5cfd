/*
 * Models the JSON the hub posts. The enum constant names are the exact "type" strings, so their
 * mixed casing must stay. The payload classes map snake_case keys through @SerialName.
 */
package io.evdadex.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message the hub posts to the SDK; its [type] names the concrete class.
 */
@Serializable
abstract class EvdadexHubInteropMessage {
    abstract var type: MessageType
}

@Serializable
enum class MessageType {
    HubLoaded,
    HubResize,
    authentication,
    signOut,
    AuthChallengeInitiated,
    AuthChallengeCleared,
    AuthenticateWithPasskey,
    CreatePasskey,
    triggerSignInWithGoogle
}

/**
 * All three fields lack defaults, so a payload missing any one of them fails to decode.
 */
@Serializable
data class AuthenticationPayload(
    @SerialName("auth_token")
    val authToken: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_identifier")
    val userIdentifier: String
)

@Serializable
data class TriggerSignInWithGooglePayload(
    val nonce: String? = null
)
