/*
 * Exposes an account authenticator to the Android account framework through a bound service.
 * onBind hands out the binder of one authenticator, which the lifeboxAuthenticator getter creates
 * on first use and keeps in the authenticator field. When the system asks whether an account may
 * be removed, the authenticator first clears the application's session and then returns the base
 * class's answer.
 */
package tr.com.sysabex.data

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import tr.com.sysabex.LifeBoxApplication

class LifeboxAuthenticatorService : Service() {
    /**
     * Null until onBind first needs the binder, then holds the instance reused by later binds.
     */
    private var authenticator: LifeboxAuthenticator? = null

    /**
     * Built with the service as context, so context.applicationContext is the application object,
     * which is cast to LifeBoxApplication below.
     */
    private inner class LifeboxAuthenticator(private val context: Context) :
        AbstractAccountAuthenticator(context) {

        /**
         * The session is cleared before the removal request is answered, so clearing happens on
         * every removal request for this account type.
         */
        @Throws(NetworkErrorException::class)
        override fun getAccountRemovalAllowed(
            response: AccountAuthenticatorResponse,
            account: Account,
        ): Bundle {
            (context.applicationContext as LifeBoxApplication).clearSession()

            return super.getAccountRemovalAllowed(response, account)
        }


        override fun editProperties(
            response: AccountAuthenticatorResponse,
            accountType: String,
        ): Bundle? {
            return null
        }


        override fun addAccount(
            response: AccountAuthenticatorResponse,
            accountType: String,
            authTokenType: String,
            requiredFeatures: Array<String>,
            options: Bundle,
        ): Bundle? {
            return null
        }

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            options: Bundle,
        ): Bundle? {
            return null
        }

        override fun getAuthToken(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle,
        ): Bundle? {
            return null
        }

        override fun getAuthTokenLabel(authTokenType: String): String? {
            return null
        }

        override fun updateCredentials(
            response: AccountAuthenticatorResponse,
            account: Account,
            authTokenType: String,
            options: Bundle,
        ): Bundle? {
            return null
        }

        override fun hasFeatures(
            response: AccountAuthenticatorResponse,
            account: Account,
            features: Array<String>,
        ): Bundle? {
            return null
        }
    }

    /**
     * The first read builds the authenticator and stores it, and each later read returns that
     * stored instance.
     */
    private val lifeboxAuthenticator: LifeboxAuthenticator
        get() = authenticator ?: LifeboxAuthenticator(this).also {
            authenticator = it
        }

    override fun onBind(intent: Intent): IBinder? {
        // Only the account framework's authenticator intent receives the binder, and a bind with
        // any other action gets null.
        return if (intent.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            lifeboxAuthenticator.iBinder
        } else {
            null
        }
    }

}
