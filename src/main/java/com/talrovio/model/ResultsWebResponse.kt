/*
 * Plain class with no properties, so instances carry no data and compare by identity.
 */
package com.talrovio.model

class ResultsWebResponse(
)
