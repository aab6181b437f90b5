/*
 * Each instance exposes one read-only integer, anyWhere, which is fixed at 100000.
 */
package com.talrovio.util

class A {
    val anyWhere = 100000
}
