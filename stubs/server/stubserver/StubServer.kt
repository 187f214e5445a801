// Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1 that answers the
// ApiInterface calls the app makes, with real logic over in-memory state seeded from stubs/server/seed.json.
// Start: see README ("the stub server"); tests start it in-process with StubServer.start().
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

typealias Fields = Map<String, String>

class StubServer(val port: Int = PORT, seedFile: File = File(SEED)) {

    val state: State = State.load(seedFile)
    private val routes = HashMap<String, (Fields) -> Any>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null

    init {
        accountRoutes()
        rechargeRoutes()
        billPayRoutes()
        walletRoutes()
        reportRoutes()
        complainRoutes()
        shopRoutes()
    }

    // the address of a file this server serves, e.g. /static/slide1.png
    fun url(path: String) = "http://127.0.0.1:$port/" + path.trimStart('/')

    // For tests only: what a real server would send by SMS, and what the gateway does when the payer pays
    fun otp(username: String): String? = synchronized(state) { state.users.find { it.username == username }?.otp }

    fun markPaid(orderId: String) = synchronized(state) { state.settle(orderId) }

    fun route(path: String, handler: (Fields) -> Any) {
        routes[path] = handler
    }

    fun start(): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
        println("Stub server listening on http://127.0.0.1:$port/")
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        if (path.startsWith("static/") && path.endsWith(".png")) return send(exchange, 200, "image/png", png(path))
        val fields = HashMap<String, String>()
        exchange.requestURI.rawQuery?.let { fields.putAll(parseQuery(it)) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) fields.putAll(parseMultipart(body, type.substringAfter("boundary=")))
        else if (type.startsWith("application/x-www-form-urlencoded")) fields.putAll(parseQuery(String(body)))
        val handler = routes[path]
        val (code, reply) = if (handler == null) 404 to "{\"status\":\"Error\",\"message\":\"Page not found\"}"
        else 200 to gson.toJson(synchronized(state) { handler(fields) })
        send(exchange, code, "application/json; charset=utf-8", reply.toByteArray())
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // a small one-colour PNG (colour from the name), made here so the images need no files
    private fun png(name: String, width: Int = 64, height: Int = 32): ByteArray {
        val rgb = name.hashCode() and 0xffffff
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size)
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun parseQuery(query: String): Map<String, String> = query.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun parseMultipart(body: ByteArray, boundary: String): Map<String, String> {
        val text = String(body, Charsets.UTF_8)
        return text.split("--$boundary").mapNotNull { part ->
            val headers = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }

    companion object {
        const val PORT = 8765
        const val SEED = "stubs/server/seed.json"

        fun start(): StubServer = StubServer().start()
    }
}

fun main() {
    StubServer.start()
}
