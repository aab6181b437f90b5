/*
 * One page of timeline Content with its paging metadata: page number and size, element and page
 * totals, and first, last and empty flags.
 */
package com.talrovio.model

data class GetTimeLineData(
    val content: List<Content>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: SortX,
    val totalElements: Int,
    val totalPages: Int
)
