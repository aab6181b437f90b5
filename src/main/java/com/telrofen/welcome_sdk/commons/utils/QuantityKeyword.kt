/*
 * Defines six quantity categories and a companion converter that turns nested per-key plural maps
 * into the PluralKeyword form used by Restring. The converter walks each outer key, builds a fresh
 * inner map for it, and copies each quantity entry under the matching PluralKeyword.
 */
package com.telrofen.welcome_sdk.commons.utils

import dev.b3nedikt.restring.PluralKeyword

enum class QuantityKeyword {
    ZERO, ONE, TWO, FEW, MANY, OTHER;

    companion object {
        // Converts plural quantities keyed by QuantityKeyword into Restring's PluralKeyword form.
        fun mapPluralKeywords(pluralKeywords: Map<String, Map<QuantityKeyword, CharSequence>?>?): Map<String, Map<PluralKeyword, CharSequence>> {
            // The map is built up in place but returned through the read-only Map type.
            val pluralKeywordMap = mutableMapOf<String, Map<PluralKeyword, CharSequence>>()
            // A null outer map gives an empty result, and a key whose inner map is null is
            // skipped.
            pluralKeywords?.forEach { (key, value) ->
                val plurals = mutableMapOf<PluralKeyword, CharSequence>()
                value?.forEach { (pluralKey, pluralValue) ->
                    when (pluralKey) {
                        ZERO -> {
                            plurals[PluralKeyword.ZERO] = pluralValue
                            // A key is added only once one of its entries has been copied, so a
                            // key with an empty inner map is left out; for example, {"a": {}}
                            // gives {}.
                            pluralKeywordMap[key] = plurals
                        }
                        ONE -> {
                            plurals[PluralKeyword.ONE] = pluralValue
                            pluralKeywordMap[key] = plurals
                        }
                        TWO -> {
                            plurals[PluralKeyword.TWO] = pluralValue
                            pluralKeywordMap[key] = plurals
                        }
                        FEW -> {
                            plurals[PluralKeyword.FEW] = pluralValue
                            pluralKeywordMap[key] = plurals
                        }
                        MANY -> {
                            plurals[PluralKeyword.MANY] = pluralValue
                            pluralKeywordMap[key] = plurals
                        }
                        OTHER -> {
                            plurals[PluralKeyword.OTHER] = pluralValue
                            pluralKeywordMap[key] = plurals
                        }
                    }
                }
            }
            return pluralKeywordMap
        }
    }
}
