/*
 * Wraps UserDemoGraphics under a required data property, which cannot be null.
 */
package com.talrovio.model

data class UserDemoGraphicsResponse(
    val data: UserDemoGraphics
)
