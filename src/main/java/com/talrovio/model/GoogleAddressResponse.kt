package com.talrovio.model

/** A geocoding reply: the places matching the address, and OK or the error status. */
data class GoogleAddressResponse(
    val results: List<GoogleAddressResult>,
    val status: String
)

data class GoogleAddressResult(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val plus_code: PlusCode? = null,
    val types: List<String>
)
