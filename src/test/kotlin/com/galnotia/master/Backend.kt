package com.galnotia.master

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.galnotia.master.home.HomeFragment
import com.galnotia.master.net.ApiRequests
import com.galnotia.master.net.RetrofitClient
import com.galnotia.master.utils.PreferenceCache
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Test helper: one stubs/server on 127.0.0.1 for the app, fresh preferences per test, bounded waits. */
object Backend {
    private var current: StubServer? = null
    val server: StubServer
        get() = current ?: StubServer(0).apply { start(); current = this; System.setProperty("galnotia.api.url", "http://127.0.0.1:${port()}/") }

    /** Restarts the server on its port in its seed state, for tests that depend on shared orders. */
    fun freshServer() { val port = server.port(); server.stop(); current = StubServer(port).apply { start() } }

    /** Gives [orderNum]'s first amount line [amount] yuan in the server's own record (order() hands out a copy): its API makes only whole ones. */
    @Suppress("UNCHECKED_CAST")
    fun fractionalAmountLine(orderNum: String, amount: Double) =
        (StubServer::class.java.getDeclaredField("orders").apply { isAccessible = true }.get(server) as Map<String, JsonObject>).getValue(orderNum)
            .apply { addProperty("orderAmount", amount); getAsJsonArray("amountDetails")[0].asJsonObject.addProperty("orderAmount", amount) }

    /** Call first in each test. PreferenceCache keeps the first context it saw (an earlier test's): drop it so this test starts empty. */
    fun prefs(): PreferenceCache {
        server
        PreferenceCache::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return PreferenceCache.getInstance(ApplicationProvider.getApplicationContext())
    }

    fun waitFor(done: () -> Boolean) {
        repeat(400) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        throw AssertionError("timed out")
    }

    /** Home's notice lists animate forever: frames come only as the clock moves. */
    fun open(intent: Intent): Activity =
        ShadowChoreographer.setPaused(true).let { Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() }

    fun <T : Activity> open(cls: Class<T>): T = cls.cast(open(Intent(ApplicationProvider.getApplicationContext(), cls)))

    /** Waits until the app starts another screen (skipping system intents such as permission requests), then opens it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.also { intent = it }?.component != null }
        return open(intent!!)
    }

    fun token(phone: String): String = runBlocking {
        ApiRequests.requestSms(1, phone)
        ApiRequests.loginPhone(1, phone, server.lastSmsCode(phone)).data as String
    }

    /** [phone] logged in as Splash/Login leave it: token and userInfo in fresh preferences. */
    fun login(phone: String): PreferenceCache = prefs().apply {
        putString("token", token(phone)); putObject("userInfo", runBlocking { ApiRequests.requestUserInfo(1) }.data)
    }

    /** The program's start with a saved token for [phone]: Splash caches the user, then Main shows Home. */
    fun home(phone: String): Pair<MainActivity, HomeFragment> {
        val prefs = prefs()
        prefs.putString("firstOpenApp", "notFirstOpenApp")
        prefs.putString("token", token(phone))
        val main = next(open(SplashActivity::class.java)) as MainActivity
        waitFor { main.supportFragmentManager.findFragmentByTag("首页")?.isVisible == true }
        return main to main.supportFragmentManager.findFragmentByTag("首页") as HomeFragment
    }

    /** Taps [view] once the app's 500 ms click debounce has passed. */
    fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); view.performClick() }

    /** Opens the [cls] screen that [from] started for a result, lets [act] work it until it finishes, and hands its result back to [from]. */
    fun forResult(from: Activity, cls: Class<*>, act: (Activity) -> Unit = {}): Activity {
        var started: Intent? = null
        waitFor { shadowOf(from).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == cls.name }?.also { started = it } != null }
        val screen = open(started!!).also(act)
        waitFor { screen.isFinishing }
        shadowOf(from).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    /** As a test ends: waits until the app's HTTP client has had no call out for 100 ms (an answer hops through
     *  Dispatchers.IO before it posts) and Glide's loads are done. What they post is dropped with the main looper's
     *  reset, so none of it runs in the next test. */
    fun settle() {
        val field = { name: String -> RetrofitClient::class.java.getDeclaredField(name).apply { isAccessible = true } }
        val client = field("instance").get(null)?.let { field("client").get(it) as OkHttpClient }
        var quiet = 0
        repeat(500) { if (quiet < 5) { quiet = if ((client?.dispatcher()?.runningCallsCount() ?: 0) == 0) quiet + 1 else 0; Thread.sleep(20) } }
        Glide.tearDown()
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.mobile.auth.R.id.message)?.text?.toString()
}

/** Robolectric resets each shadow provider as every test ends (META-INF/services names this one): the test's own work ends there. */
class TestEnd : ShadowProvider {
    override fun reset(classTracker: ClassTracker) = Backend.settle()
    override fun getProvidedPackageNames() = emptyArray<String>()
    override fun getShadows() = emptyList<Map.Entry<String, String>>()
}
