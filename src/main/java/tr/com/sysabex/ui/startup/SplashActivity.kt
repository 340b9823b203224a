package tr.com.sysabex.ui.startup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import unnamed.ActivityTransitions
import unnamed.BaseActivity
import unnamed.ContainerNavigator
import unnamed.OnChangeScreenListener
import unnamed.IntentUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), OnChangeScreenListener, ContainerNavigator {

	override fun isPasscodeRequired(): Boolean = keepOnScreen

	private var keepOnScreen = false

	var preDrawReady: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must run before super.onCreate, as the splash screen library requires, so the splash
		// theme is swapped for the app theme in time.
		installSplashScreen()

		super.onCreate(savedInstanceState)
		WindowCompat.setDecorFitsSystemWindows(window, false)
		setContentView(R.layout.empty)

		// Returns before the pre-draw listener or any fragment is set up, so this instance only
		// finishes.
		if (IntentUtils.hasSpecificFlag(intent)) {
			finish()
			return
		}

		// Launcher intents carry ACTION_MAIN, so the real action arrives as an extra and is copied
		// here. Later screens read intent.action.
		intent.getStringExtra("EXTRA_NAVIGATION_ACTION")?.let { action ->
			intent.action = action
		}

		// Only on first creation. After recreation the content draws without waiting for
		// preDrawReady.
		if (savedInstanceState == null) {
			setupSplashOnDrawingEnd()
		}

		runWhenReady {
			showLoginFragment()
		}
	}

	private fun showLoginFragment() {
		// The fragment manager restores the fragment on recreation, so the restored instance is
		// kept instead of being replaced with a new one.
		if (supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName) != null)
			return

		onFragmentVisibilityChanged(LoginFragment.newInstance(), false)
	}

	/**
	 * Holds the drawing of the content until [preDrawReady] is set
	 */
	private fun setupSplashOnDrawingEnd(): Unit = with(findViewById<View>(android.R.id.content)) {
		// Returning false skips each frame until LoginFragment sets preDrawReady in onViewCreated.
		// If that never happens, the content is never drawn.
		viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				return if (preDrawReady) {
					viewTreeObserver.removeOnPreDrawListener(this)
					true
				} else {
					false
				}
			}
		})
	}

	override fun showLoginFragment(action: String?) {
		startActivity(AuthenticationActivity.createIntent(this, intent.action, "FRAGMENT_LOGIN"))
		ActivityTransitions.applyCustom(this, android.R.anim.fade_in, android.R.anim.fade_out, reversed = false)
		finish()
	}

	override fun showTermsFragment() {
		startActivity(AuthenticationActivity.createIntent(this, intent.action, "FRAGMENT_TERMS"))
		ActivityTransitions.applyCustom(this, android.R.anim.fade_in, android.R.anim.fade_out, reversed = false)
		finish()
	}

	override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
		val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
		transaction
			.replace(R.id.fl_container, fragment, fragment::class.java.simpleName)
			.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

		// Commits even after state is saved. Such a transaction is not restored if the activity is
		// recreated.
		transaction.commitAllowingStateLoss()
	}

	companion object {
		private fun baseIntent(context: Context) = Intent(context, SplashActivity::class.java)

		private fun launcherIntent(context: Context): Intent {
			return baseIntent(context)
				.setAction(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)
		}

		fun createNavigationIntent(context: Context, action: String?): Intent {
			// CLEAR_TASK with NEW_TASK discards the existing task, leaving this splash as the only
			// activity in it.
			return launcherIntent(context)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.putExtra("EXTRA_NAVIGATION_ACTION", action)
		}
	}
}
