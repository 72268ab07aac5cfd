/*
 * Serializable pairing of Google and anonymous sign-in method settings.
 */
package io.evdadex.android.models.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either key is missing.
 */
@Serializable
data class SignInMethods (
    val google: GoogleSignInMethod = GoogleSignInMethod(),
    val anonymous: AnonymousSignInMethod = AnonymousSignInMethod()
)
