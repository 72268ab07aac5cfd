/*
 * Declares an empty interface, so implementing it requires no members.
 */
package io.evdadex.android.models

interface Action {
}
