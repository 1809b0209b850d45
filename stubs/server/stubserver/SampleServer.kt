// Stand-in for the sample platform's server (it cannot be reached from here): a small working
// replacement on 127.0.0.1 with the endpoints the app's ApiService and ApiServiceUpload call. Users,
// people types and people lists come from stubs/server/data; captchas, tokens, password changes,
// uploads and HST reports live in memory for the run. ID-card recognition answers "not recognised".
package stubserver

import cn.hutool.core.util.CharsetUtil
import cn.hutool.core.util.HexUtil
import cn.hutool.crypto.SmUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

class SampleServer(private val dataDir: File = File("stubs/server/data")) : AutoCloseable {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val captchas = ConcurrentHashMap<Long, String>()
    @Volatile private var lastCaptcha: String? = null
    private val tokens = ConcurrentHashMap<String, String>()

    /** What was uploaded: the people rows and the samples per package number. */
    val uploadedPeople = ConcurrentHashMap<String, JsonArray>()
    val uploadedSamples = ConcurrentHashMap<String, JsonArray>()

    /** The HST reports that passed the signature and decryption checks. */
    val hstReports = mutableListOf<JsonObject>()

    /** Set by a test: the lists answer with this failure instead. */
    @Volatile var failPeopleLists: String? = null

    /** Set by a test: the captcha request answers with this failure instead. */
    @Volatile var failCaptcha: String? = null

    /** How many ID-card images came in for recognition. */
    val idCardRequests = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        readArray("users.json").forEach { users[it.asJsonObject["username"].asString] = it.asJsonObject }
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Throwable) {
                e.printStackTrace()
                send(exchange, 500, fail(500, e.toString()))
            }
        }
        server.start()
    }

    fun password(username: String): String? = users[username]?.get("password")?.asString

    /** The text of the captcha issued last, as a person reads it off the picture. */
    fun lastCaptcha(): String? = lastCaptcha

    fun issuedToken(username: String): String = UUID.randomUUID().toString().also { tokens[it] = username }

    override fun close() = server.stop(0)

    private fun readArray(name: String): JsonArray =
        JsonParser.parseString(File(dataDir, name).readText()).asJsonArray

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path.startsWith("sys/randomImage/") -> send(ex, 200, failCaptcha?.let { fail(500, it) } ?: ok(captcha(path.substringAfterLast('/').toLong())))
            path == "sys/login" -> send(ex, 200, login(JsonParser.parseString(body).asJsonObject))
            path == "sys/user/updatePassword" -> send(ex, 200, changePassword(ex, JsonParser.parseString(body).asJsonObject))
            path == "ocr/idCard" -> send(ex, 200, JsonObject().apply { addProperty("success", false) }.also { idCardRequests.incrementAndGet() })
            path == "hst/sampleReport" -> send(ex, 200, hstReport(JsonParser.parseString(body).asJsonObject))
            userOf(ex) == null -> send(ex, 200, fail(-1, "Token失效，请重新登录"))
            path == "sample/peopleType/list" -> send(ex, 200, ok(readArray("people_types.json")))
            path == "sample/deptPeople/list" -> send(ex, 200, peopleList("dept_people.json"))
            path == "sample/toSamplePeople/list" -> send(ex, 200, peopleList("to_sample_people.json"))
            path.startsWith("sample/upload/people/") -> {
                uploadedPeople[decode(path.substringAfterLast('/'))] = JsonParser.parseString(body).asJsonArray
                send(ex, 200, ok("success"))
            }
            path.startsWith("sample/upload/") -> {
                uploadedSamples[decode(path.substringAfterLast('/'))] = JsonParser.parseString(body).asJsonArray
                send(ex, 200, ok("success"))
            }
            path == "sample/packageNo/exists" -> {
                val packageNo = decode(ex.requestURI.rawQuery.orEmpty().substringAfter("packageNo=").substringBefore('&'))
                send(ex, 200, ok(uploadedSamples.containsKey(packageNo) || uploadedPeople.containsKey(packageNo)))
            }
            else -> send(ex, 404, fail(404, "no such endpoint: $path"))
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun userOf(ex: HttpExchange): String? = ex.requestHeaders.getFirst(TOKEN_HEADER)?.let { tokens[it] }

    private fun captcha(checkKey: Long): String {
        val text = (1..4).map { CAPTCHA_CHARS.random() }.joinToString("")
        captchas[checkKey] = text
        lastCaptcha = text
        val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0xE3F2FD)
        g.fillRect(0, 0, 120, 40)
        g.color = Color(0x0D47A1)
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 26)
        text.forEachIndexed { i, c -> g.drawString(c.toString(), 12 + i * 26, 30) }
        g.dispose()
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
    }

    private fun login(request: JsonObject): JsonObject {
        val username = request["username"]?.asString.orEmpty()
        val checkKey = request["checkKey"]?.asLong ?: 0L
        val expected = captchas.remove(checkKey)
        if (expected == null || !expected.equals(request["captcha"]?.asString, ignoreCase = true)) {
            return fail(500, "验证码错误")
        }
        val user = users[username]
        if (user == null || user["password"].asString != request["password"]?.asString) {
            return fail(500, "用户名或密码错误")
        }
        val userInfo = user.deepCopy().apply { remove("password") }
        return ok(JsonObject().apply {
            addProperty("token", issuedToken(username))
            add("userInfo", userInfo)
            add("city", user["city"])
            add("county", user["county"])
        })
    }

    /** Checks the old password when one is sent, the token otherwise; keeps the new one for this run. */
    private fun changePassword(ex: HttpExchange, request: JsonObject): JsonObject {
        val username = request["username"]?.asString.orEmpty()
        val user = users[username] ?: return fail(500, "用户不存在")
        val oldPassword = request["oldpassword"]?.takeUnless { it.isJsonNull }?.asString
        when {
            oldPassword != null -> if (user["password"].asString != oldPassword) return fail(500, "原密码错误")
            userOf(ex) != username -> return fail(-1, "Token失效，请重新登录")
        }
        val password = request["password"]?.asString.orEmpty()
        if (password.isEmpty() || password != request["confirmpassword"]?.asString) return fail(500, "两次输入的密码不一致")
        user.addProperty("password", password)
        return ok("密码修改成功")
    }

    private fun peopleList(file: String): JsonObject {
        failPeopleLists?.let { return fail(500, it) }
        val records = readArray(file)
        return ok(JsonObject().apply {
            add("records", records)
            addProperty("total", records.size())
            addProperty("size", records.size())
            addProperty("current", 1)
            addProperty("pages", 1)
        })
    }

    /**
     * Recomputes the signature with the app's key and refuses a request whose signature differs,
     * then refuses one whose data does not decrypt (SM4, the app's key) to a JSON array.
     */
    private fun hstReport(request: JsonObject): JsonObject {
        val content = listOf("appid", "paramJsonData", "time", "nonce_str").joinToString("") { request[it]?.asString.orEmpty() }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(HST_SIGN_KEY.toByteArray(), "HmacSHA1")) }
        val sign = Base64.getEncoder().encodeToString(mac.doFinal(content.toByteArray()))
        val decrypted = runCatching {
            val plain = SmUtil.sm4(HexUtil.decodeHex(HST_SM4_KEY)).decryptStr(request["paramJsonData"].asString, CharsetUtil.CHARSET_UTF_8)
            JsonParser.parseString(plain).isJsonArray
        }.getOrDefault(false)
        val msg = when {
            sign != request["sign"]?.asString?.trim() -> "签名错误"
            !decrypted -> "数据解密失败"
            else -> null
        }
        if (msg == null) synchronized(hstReports) { hstReports.add(request) }
        return JsonObject().apply {
            addProperty("success", msg == null)
            addProperty("msg", msg ?: "上报成功")
        }
    }

    private fun ok(result: Any?): JsonObject = envelope(true, 200, "操作成功", gson.toJsonTree(result))

    private fun fail(code: Int, message: String): JsonObject = envelope(false, code, message, null)

    private fun envelope(success: Boolean, code: Int, message: String, result: JsonElement?) = JsonObject().apply {
        addProperty("success", success)
        addProperty("code", code)
        addProperty("message", message)
        add("result", result)
        addProperty("timestamp", System.currentTimeMillis())
    }

    private fun send(ex: HttpExchange, status: Int, json: JsonObject) {
        val bytes = json.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val TOKEN_HEADER = "X-Access-Token"

        /** The app's HST signing key (HSTUtil.SIGN_KEY). */
        const val HST_SIGN_KEY = "YOUR_SECRET_KEY"

        /** The app's HST SM4 key in hex (HSTUtil.SM4_KEY). */
        const val HST_SM4_KEY = "00112233445566778899AABBCCDDEEFF"
        private val CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".toList()

        /**
         * The one server of this process, the app pointed at it through the setting api.base.url:
         * Koin keeps the first ApiService it makes for the whole process.
         */
        @JvmStatic
        val shared: SampleServer by lazy { SampleServer().also { System.setProperty("api.base.url", it.baseUrl) } }
    }
}
