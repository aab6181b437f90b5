/*
 * Email and text opt-ins are required, while push opt-in defaults to null when it is not given.
 */
package com.talrovio.model

data class NotificationPreferences(
    val emailOptIn: Boolean,
    val pushNotificationOptIn: Boolean?=null,
    val textMessageOptIn: Boolean
)
