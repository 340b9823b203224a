/*
 * Extends the analytics library's user record with a login flag stored under the serialized key
 * "wf", passes only non-empty user IDs up to the parent, and sends the whole object to the library
 * with a log line. Callers set fields first, then call updateObsalioUser.
 */
package tr.com.sysabex.analytics.obsalio

import com.obsalio.Obsalio
import com.obsalio.ObsalioUser
import com.obsalio.internal.Optional
import unnamed.AppLogger
import com.google.gson.annotations.SerializedName as KeyName

class LifeboxObsalioUser : ObsalioUser() {

  @KeyName("wf")
  private var loginStatus: Optional<Boolean>? = null


  override fun setUserId(userID: String?) {

    AppLogger.instance.logObsalioAnalytics("Obsalio User set ID: " + userID)

    // A null or empty ID is still logged above but never passed to the parent setter.
    userID?.takeIf { it.isNotEmpty() }?.let {

      super.setUserId(userID)
    }
  }

  fun setLoginStatus(status: Boolean) {
    loginStatus = Optional.fromNullable(status)
  }

  fun updateObsalioUser() {
    Obsalio.updateUser(this)

    AppLogger.instance.logObsalioAnalytics(toString())
  }

  override fun toString(): String {

    // Prints "null" for loginStatus until setLoginStatus has been called.
    return "Update Obsalio User, loginStatus:" + loginStatus?.orNull() + " "
  }

  companion object

}
