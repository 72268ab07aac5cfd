/*
 * Serializable network flag for anonymous sign-in, which is mapped onto the domain model of the
 * same name.
 */
package io.evdadex.android.models.network

import kotlinx.serialization.Serializable

@Serializable
data class AnonymousSignInMethod(
    val enabled: Boolean = false
) {
    /**
     * Copies only the enabled flag; if a payload omits it, it stays false by default.
     */
    fun asDomainModel(): io.evdadex.android.models.domain.AnonymousSignInMethod {
        return io.evdadex.android.models.domain.AnonymousSignInMethod(enabled = this.enabled)
    }
}
