/*
 * Declares a zip code validation method whose body is empty.
 */
package com.talrovio.util

import com.talrovio.model.Content

class ZipCodeValidation {

    fun validateZipcode(content: Content, zipcode: String, State: String) {
    }

}
