// Stand-in for the SDK's backend (a sign-in service), for tests and the example only: a plain
// in-process HTTP server on a loopback port answering the endpoints the SDK's APIs call, from the
// app config it is given. It keeps its users, issues tokens, passkey challenges and one-use sign-in
// codes, and checks them; there is no real cryptography.
package io.evdadex.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendStub(private val appId: String, appConfigJson: String) : AutoCloseable {
    private class Refusal(val status: Int, val error: String, message: String) : Exception(message)

    private val appConfig = Json.parseToJsonElement(appConfigJson)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val tokens = ConcurrentHashMap<String, String>() // token -> user identifier
    private val loginChallenges = ConcurrentHashMap.newKeySet<String>()
    private val registerChallenges = ConcurrentHashMap<String, String>() // challenge -> identifier
    private val passkeys = ConcurrentHashMap<String, String>() // credential id -> identifier
    private val signInCodes = ConcurrentHashMap<String, String>() // code -> identifier

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    // Signs the user in as the hub would: the body of its `authentication` message.
    fun signIn(identifier: String): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = identifier
        return buildJsonObject {
            put("auth_token", token)
            put("user_id", "user-$identifier")
            put("user_identifier", identifier)
        }
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        val (status, response) = try {
            if (path.size < 2 || path[0] != "apps" || path[1] != appId) throw Refusal(404, "not_found", "No app ${path.getOrNull(1)}")
            200 to route(exchange.requestMethod, path.drop(2).joinToString("/"), body, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: Refusal) {
            e.status to buildJsonObject { put("error", e.error); put("message", e.message) }
        }
        val bytes = response.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, body: String, authorization: String?): JsonElement = when {
        method == "GET" && path == "" -> appConfig
        method != "POST" -> throw Refusal(405, "method_not_allowed", "$method not allowed")
        path == "passkeys/login/start" -> buildJsonObject {
            put("challenge", newChallenge().also { loginChallenges.add(it) })
            put("rpId", RP_ID)
            put("userVerification", "preferred")
        }
        path == "passkeys/login/finish" -> {
            val credential = Json.parseToJsonElement(body).jsonObject
            if (!loginChallenges.remove(clientChallenge(credential, "webauthn.get"))) unauthorized("Unknown challenge")
            signIn(passkeys[credential.string("id")] ?: unauthorized("Unknown passkey"))
        }
        path == "passkeys/register/start" -> {
            val identifier = Json.parseToJsonElement(body).jsonObject.string("identifier")
            buildJsonObject {
                put("challenge", newChallenge().also { registerChallenges[it] = identifier })
                putJsonObject("rp") { put("id", RP_ID); put("name", "Evdadex") }
                putJsonObject("user") {
                    put("id", base64Url("user-$identifier"))
                    put("name", identifier)
                    put("displayName", identifier)
                }
                putJsonArray("pubKeyCredParams") { add(buildJsonObject { put("type", "public-key"); put("alg", -7) }) }
            }
        }
        path == "passkeys/register/finish" -> {
            val credential = Json.parseToJsonElement(body).jsonObject
            val identifier = registerChallenges.remove(clientChallenge(credential, "webauthn.create"))
                ?: unauthorized("Unknown challenge")
            passkeys[credential.string("id")] = identifier
            signIn(identifier)
        }
        path == "google" -> {
            val idToken = Json.parseToJsonElement(body).jsonObject.string("id_token")
            // Only the claims part is decoded, and only aud is compared. A real Google ID token
            // check also verifies the signature, issuer and expiry; this stub skips them.
            val claims = Json.parseToJsonElement(Base64.getUrlDecoder().decode(idToken.split('.')[1]).decodeToString()).jsonObject
            if (claims.string("aud") != googleClientId()) unauthorized("ID token is for another client")
            signIn(claims.string("email"))
        }
        path == "sign-in-links" -> {
            val identifier = tokens[authorization?.removePrefix("Bearer ")] ?: unauthorized("Invalid token")
            buildJsonObject { put("code", newChallenge().take(8).also { signInCodes[it] = identifier }) }
        }
        path.startsWith("sign-in-links/") ->
            signIn(signInCodes.remove(path.removePrefix("sign-in-links/")) ?: unauthorized("Invalid or used code"))
        else -> throw Refusal(404, "not_found", "No endpoint $path")
    }

    private fun googleClientId() = runCatching {
        appConfig.jsonObject["sign_in_methods"]!!.jsonObject["google"]!!.jsonObject["one_tap"]!!
            .jsonObject["mobile_app"]!!.jsonObject.string("client_id")
    }.getOrNull()

    private fun clientChallenge(credential: JsonObject, type: String): String {
        val clientData = credential["response"]!!.jsonObject.string("clientDataJSON")
        val data = Json.parseToJsonElement(Base64.getUrlDecoder().decode(clientData).decodeToString()).jsonObject
        if (data.string("type") != type) unauthorized("Wrong client data type")
        return data.string("challenge")
    }

    private fun JsonObject.string(key: String) = get(key)?.jsonPrimitive?.content ?: throw Refusal(400, "bad_request", "Missing $key")

    private fun unauthorized(message: String): Nothing = throw Refusal(401, "unauthorized", message)

    private fun newChallenge() = base64Url(UUID.randomUUID().toString())

    companion object {
        const val RP_ID = "evdadex.io"

        fun base64Url(text: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
    }
}
