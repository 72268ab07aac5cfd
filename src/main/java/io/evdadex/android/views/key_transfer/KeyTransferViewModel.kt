/*
 * Holds the key transfer state that the screens share. createCode publishes the outcome of a code
 * request into code. consumeCode sends a scanned code to the sign-in link API and stores the
 * returned user. It publishes Working into transferState and later either Done or Failed. Both
 * calls run on viewModelScope, so they are cancelled when the view model is cleared.
 */
package io.evdadex.android.views.key_transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.evdadex.android.evdadex
import io.evdadex.android.models.network.SignInLinkApi
import io.evdadex.android.models.repos.UserRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Working is also the starting value, so the progress screen shows a spinner before any result
 * arrives.
 */
internal sealed interface KeyTransferState {
    object Working : KeyTransferState
    object Done : KeyTransferState
    data class Failed(val message: String) : KeyTransferState
}

/**
 * Makes a sign-in code on this device, or signs this device in with a code read from another one.
 */
internal class KeyTransferViewModel : ViewModel() {
    /**
     * Both repositories are assigned from the graph in init.
     */
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var signInLinkApi: SignInLinkApi

    // Null until the code is made; then the code or why it could not be made.
    private val _code = MutableStateFlow<Result<String>?>(null)
    val code: StateFlow<Result<String>?> = _code.asStateFlow()

    private val _transferState = MutableStateFlow<KeyTransferState>(KeyTransferState.Working)
    val transferState: StateFlow<KeyTransferState> = _transferState.asStateFlow()

    init {
        userRepo = evdadex.graph.userRepo()
        signInLinkApi = evdadex.graph.signInLinkApi()
    }

    fun createCode() {
        _code.value = null
        viewModelScope.launch {
            // runCatching turns any failure into a failed Result, whose message the code screen
            // shows.
            _code.value = runCatching { signInLinkApi.create() }
        }
    }

    fun consumeCode(code: String) {
        _transferState.value = KeyTransferState.Working
        viewModelScope.launch {
            // Done is set only after setUser returns. An exception from either consume or setUser
            // becomes Failed with its message, or an empty string if it has none.
            _transferState.value = try {
                userRepo.setUser(signInLinkApi.consume(code))
                KeyTransferState.Done
            } catch (e: Exception) {
                KeyTransferState.Failed(e.message.orEmpty())
            }
        }
    }
}
