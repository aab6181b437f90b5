/*
 * Pairs a query string with a mutable java.util.ArrayList of string content.
 */
package com.talrovio.model

import java.util.ArrayList

data class AskModel(val query: String,
                    val listContent: ArrayList<String>)
