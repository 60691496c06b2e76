/*
 * Stand-in for the image API: the web service the app's Api (Retrofit) calls. A small HTTP server on
 * this machine (JDK com.sun.net.httpserver) that answers the app's two requests with plain solid
 * PNGs of the asked size:
 *   POST /api-premium     form prompt, num_inference_steps, width, height, appID; header genKey: genValue
 *                         -> {"cost":..,"seed":..,"url":"http://127.0.0.1:<port>/img/<w>x<h>.png"}
 *   POST /image-to-image  form image_url, prompt, appID; header imgKey: imgValue
 *                         -> {"image":{"cost":..,"seed":..,"url":".../img/<w>x<h>.png"}} (size of the source image)
 *   GET  /img/<w>x<h>.png a solid PNG of that size
 * A request without the expected header gets 401, with a wrong value 403. The header pairs are the
 * remote-settings values the app sends (AdsManager.genKey/genValue, imgKey/imgValue).
 * Run it alone: ImageApiServer <port> <genKey> <genValue> <imgKey> <imgValue>
 */
package standin.imageapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import javax.imageio.ImageIO

class ImageApiServer(
    port: Int,
    private val genKey: String,
    private val genValue: String,
    private val imgKey: String,
    private val imgValue: String
) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The bound port (the given one, or the one the system chose for port 0). */
    val port: Int get() = server.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/api-premium") { exchange ->
            answer(exchange) { textToImage(exchange) }
        }
        server.createContext("/image-to-image") { exchange ->
            answer(exchange) { imageToImage(exchange) }
        }
        server.createContext("/img/") { exchange ->
            answer(exchange) { image(exchange) }
        }
    }

    fun start(): ImageApiServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    private class Reply(val status: Int, val type: String, val body: ByteArray)

    private fun json(status: Int, text: String) = Reply(status, "application/json", text.toByteArray())

    private fun answer(exchange: HttpExchange, handler: () -> Reply) {
        val reply = try {
            handler()
        } catch (e: Exception) {
            json(500, "{\"error\":\"${e.javaClass.simpleName}\"}")
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    /** 401 without the header, 403 with another value, null when the pair matches. */
    private fun checkHeader(exchange: HttpExchange, key: String, value: String): Reply? {
        val sent = exchange.requestHeaders.getFirst(key) ?: return json(401, "{\"error\":\"unauthorized\"}")
        return if (sent == value) null else json(403, "{\"error\":\"forbidden\"}")
    }

    private fun form(exchange: HttpExchange): Map<String, String> {
        val body = exchange.requestBody.use { String(it.readBytes()) }
        return body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun result(prompt: String, width: Int, height: Int) =
        "{\"cost\":1.0,\"seed\":${prompt.hashCode().toLong() and 0xffffffffL},\"url\":\"${baseUrl}img/${width}x$height.png\"}"

    private fun size(text: String?): Int? = text?.trim()?.toIntOrNull()?.takeIf { it in 1..4096 }

    private fun textToImage(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return json(405, "{\"error\":\"method\"}")
        checkHeader(exchange, genKey, genValue)?.let { return it }
        val fields = form(exchange)
        val prompt = fields["prompt"] ?: return json(400, "{\"error\":\"prompt\"}")
        val width = size(fields["width"]) ?: return json(400, "{\"error\":\"width\"}")
        val height = size(fields["height"]) ?: return json(400, "{\"error\":\"height\"}")
        return json(200, result(prompt, width, height))
    }

    private fun imageToImage(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return json(405, "{\"error\":\"method\"}")
        checkHeader(exchange, imgKey, imgValue)?.let { return it }
        val fields = form(exchange)
        val prompt = fields["prompt"] ?: return json(400, "{\"error\":\"prompt\"}")
        val source = fields["image_url"]?.let { url ->
            try {
                ImageIO.read(URL(url))
            } catch (e: Exception) {
                null
            }
        } ?: return json(400, "{\"error\":\"image_url\"}")
        return json(200, "{\"image\":${result(prompt, source.width, source.height)}}")
    }

    private fun image(exchange: HttpExchange): Reply {
        val match = Regex("/img/(\\d+)x(\\d+)\\.png").matchEntire(exchange.requestURI.path)
            ?: return json(404, "{\"error\":\"not found\"}")
        val width = size(match.groupValues[1]) ?: return json(404, "{\"error\":\"not found\"}")
        val height = size(match.groupValues[2]) ?: return json(404, "{\"error\":\"not found\"}")
        val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = picture.createGraphics()
        graphics.color = Color(0x6A, 0x5A, 0xCD)
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        val bytes = ByteArrayOutputStream()
        ImageIO.write(picture, "png", bytes)
        return Reply(200, "image/png", bytes.toByteArray())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            require(args.size == 5) { "usage: ImageApiServer <port> <genKey> <genValue> <imgKey> <imgValue>" }
            val server = ImageApiServer(args[0].toInt(), args[1], args[2], args[3], args[4]).start()
            println("Image API stand-in at ${server.baseUrl}")
        }
    }
}
