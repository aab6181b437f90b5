/*
 * Describes one message: sender, recipient list, subject, received date string, read and
 * attachment flags.
 */
package com.talrovio.model

data class MessagesData(
    val fromAddress: String,
    val hasAttachments: Boolean,
    val messageId: String,
    val prsId: String,
    val read: Boolean,
    val receivedDate: String,
    val subject: String,
    val toAddressList: List<String>
)
