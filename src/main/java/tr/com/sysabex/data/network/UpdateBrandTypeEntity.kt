/*
 * Carries one mutable brand type string, which falls back to a fixed default when omitted.
 */
package tr.com.sysabex.data.network

data class UpdateBrandTypeEntity(
        var brandType: String = "LIFEBOX")
