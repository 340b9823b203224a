package unnamed

/** An activity that hosts the sign-in screens: it opens the login or the terms screen. */
interface OnChangeScreenListener {
    fun showLoginFragment(action: String? = null)

    fun showTermsFragment()
}
