/*
 * Event with a single flag, isLogoutAll, which defaults to false.
 */
package tr.com.sysabex.data.bus

class UnauthorizedEvent(val isLogoutAll: Boolean = false)
