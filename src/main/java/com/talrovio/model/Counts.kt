/*
 * Value holding three integer tallies for labs, messages and notifications.
 */
package com.talrovio.model

data class Counts (
    val labsCount: Int,
    val messagesCount: Int,
    val notificationsCount: Int
        )
