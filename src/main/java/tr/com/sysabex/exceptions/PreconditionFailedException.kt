/*
 * Unchecked exception with no constructor arguments, exposing a nullable PreconditionErrorEntity.
 */
package tr.com.sysabex.exceptions

import tr.com.sysabex.data.error.PreconditionErrorEntity

class PreconditionFailedException : RuntimeException() {

    companion object

    val error: PreconditionErrorEntity? =null
}
