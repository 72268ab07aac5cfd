/*
 * The signed-in account, which UserRepo builds from a payload's user id and identifier.
 */
package io.evdadex.android.models.domain

import io.evdadex.android.models.repos.StateRepo
import io.evdadex.android.models.repos.UserRepo
import javax.inject.Inject

data class User(
    val id: String,
    val identifier: String
) {
    /**
     * Fields declared in the body are outside the data class's equals, hashCode and toString.
     */
    @Inject lateinit var stateRepo: StateRepo
    @Inject lateinit var userRepo: UserRepo
}

class AuthState {
    @Inject lateinit var userRepo: UserRepo
}
