/*
 * Serializable message whose type defaults to AuthChallengeCleared and which carries no other
 * fields.
 */
package io.evdadex.android.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthChallengeClearedMessage(
    override var type: MessageType = MessageType.AuthChallengeCleared
) : EvdadexHubInteropMessage()
