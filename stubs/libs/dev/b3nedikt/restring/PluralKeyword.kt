package dev.b3nedikt.restring

/*
 * Stand-in for the Restring library's plural quantity keywords, which no registry here serves.
 */
enum class PluralKeyword {
    ZERO, ONE, TWO, FEW, MANY, OTHER
}
