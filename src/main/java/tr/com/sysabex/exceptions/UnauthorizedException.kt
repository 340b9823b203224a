/*
 * IllegalStateException carrying only an integer code, with no message or cause.
 */
package tr.com.sysabex.exceptions

class UnauthorizedException( val code: Int) : IllegalStateException(){
    companion object

}
