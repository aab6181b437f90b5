/*
 * Immutable page description holding offset, page number, size, sort and both paging flags.
 */
package com.talrovio.model

data class Pageable(
    val offset: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val sort: Sort,
    val unpaged: Boolean
)
