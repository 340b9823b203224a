/*
 * Runs the app's first screens under Robolectric with native graphics and draws the window that
 * ends up in front into a PNG file. The test points UriProvider at the class-wide server and sets
 * the onboarding flag from a system property. It then builds SplashActivity and drains the main
 * looper so the splash's navigation runs. Finally it either keeps the splash or builds the
 * activity the splash started, and renders its decor view.
 */
package tr.com.sysabex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import tr.com.sysabex.ui.startup.SplashActivity
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import java.io.File

/**
 * The README's start command: launches the app from SplashActivity against the stub server,
 * follows it to the screen it opens and saves that screen as a PNG (system property
 * "screenshot", target/start.png by default).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenshot : KoinComponent {

    @Test
    fun startAndSaveTheScreen() {
        UriProvider.baseUrl = server.url
        // Only the exact string true turns onboarding on; an absent property or any other value
        // gives false.
        get<UserSessionStorage>().shouldShowOnboardingScreen = System.getProperty("onboarding") == "true"
        val splash = Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.createNavigationIntent(get(), null))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        // If the splash started nothing, the splash itself is captured; otherwise the started
        // intent goes to a new AuthenticationActivity, made visible so it is laid out before
        // drawing.
        val activity = if (next == null) splash
        else Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // A window that was never laid out has zero width or height, and createBitmap rejects
        // zero, so each side is at least one pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/start.png"))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect; use closes the stream even
        // if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
