/*
 * Declares an empty class whose instances carry no fields or data.
 */
package com.talrovio.model

class ProfileUpdateResponse
