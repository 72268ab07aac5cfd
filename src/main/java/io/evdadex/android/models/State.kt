/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package io.evdadex.android.models

interface State
