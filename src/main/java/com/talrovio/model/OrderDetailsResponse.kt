/*
 * Wraps a list of order details, and the list itself is null when absent.
 */
package com.talrovio.model

data class OrderDetailsResponse(

    val data: List<OrderDetails>? = null

)
