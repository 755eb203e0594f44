// The app's start in its host, Robolectric (README): starts the config server stand-in, launches LaunchActivity as
// a device would (signed, on this machine's network), follows it to the main screen and saves a picture of each
// screen it reaches under target/screens. Run it alone: mvn -B test -Dtest=StartApp -Dlikee.server.data=...
package stubs

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.mibezo.hercules.likee.launch.LaunchActivity
import com.mibezo.hercules.likee.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The signing certificate a device reports for the installed app, which the launch sends to the server. */
@Suppress("DEPRECATION")
fun signApp() {
    val app = RuntimeEnvironment.getApplication()
    // A fixed signature, whatever key built the app; a device reports the certificate the
    // installed app was signed with.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
        arrayOf(Signature("30820122300d06092a864886f70d01010105000382010f00"))
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun shoot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    @Test
    fun start() {
        ConfigServer.start()
        signApp()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shoot(launch, "1-launch")
        var next: Intent? = null
        for (step in 0 until 200) {
            next = shadowOf(launch).nextStartedActivity
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        check(next?.component?.className == MainActivity::class.java.name) { "the launch screen opened $next" }
        println("server data: " + next!!.getSerializableExtra("serverData"))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shoot(main, "2-main")
    }
}
