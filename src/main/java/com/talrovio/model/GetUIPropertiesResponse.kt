/*
 * Response wrapper whose UiProperties value defaults to null.
 */
package com.talrovio.model

data class GetUIPropertiesResponse(val data : UiProperties? = null)
