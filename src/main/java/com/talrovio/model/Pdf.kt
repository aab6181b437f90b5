/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.talrovio.model

class Pdf
