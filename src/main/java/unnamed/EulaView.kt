package unnamed

/**
 * The start screen as EulaPresenter drives it: besides a sign-in screen's outcomes, it asks for
 * sign-in, shows the onboarding, or has the agreement checked.
 */
interface EulaView : AccountView {
    fun onRequireAuthentication()

    fun showOnboarding()

    fun onMessageReceived(message: UiMessage): Boolean

    fun requestEula()
}
