// Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1 that answers the
// ApiInterface calls the app makes, with real logic over in-memory state seeded from stubs/server/seed.json.
// Start: see README ("the stub server"); tests start it in-process with StubServer.start().
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

typealias Fields = Map<String, String>

class StubServer(val port: Int = PORT, seedFile: File = File(SEED)) {

    val state: State = State.load(seedFile)
    private val routes = HashMap<String, (Fields) -> Any>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null

    init {
        accountRoutes()
    }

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
        val fields = HashMap<String, String>()
        exchange.requestURI.rawQuery?.let { fields.putAll(parseQuery(it)) }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/form-data")) fields.putAll(parseMultipart(body, type.substringAfter("boundary=")))
        else if (type.startsWith("application/x-www-form-urlencoded")) fields.putAll(parseQuery(String(body)))
        val handler = routes[path]
        val (code, reply) = if (handler == null) 404 to "{\"status\":\"Error\",\"message\":\"Page not found\"}"
        else 200 to gson.toJson(synchronized(state) { handler(fields) })
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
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
