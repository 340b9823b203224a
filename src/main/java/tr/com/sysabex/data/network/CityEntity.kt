package tr.com.sysabex.data.network

/**
 * One city of the invoice address list.
 */
class CityEntity(val id: Int, val name: String)
