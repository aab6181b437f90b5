/*
 * Defines a closed set of three singleton document choices, each overriding equality, hashing and
 * text so it behaves like a value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

/**
 * Being sealed, a when expression over these choices can be exhaustive without an else branch.
 */
sealed class DocumentSelectionType {
    object IdentityCard : DocumentSelectionType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check makes any instance of this type equal, not just the same reference.
            if (other !is IdentityCard) return false
            return true
        }

        override fun hashCode(): Int {
            // A fixed constant keeps hashing consistent with that equality.
            return 9047688
        }

        override fun toString(): String {
            // Returns the plain name instead of the default class name with a hash suffix.
            return "IdentityCard"
        }
    }

    object Passport : DocumentSelectionType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Passport) return false
            return true
        }

        override fun hashCode(): Int {
            return 1693296300
        }

        override fun toString(): String {
            return "Passport"
        }
    }

    object DigitalId : DocumentSelectionType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DigitalId) return false
            return true
        }

        override fun hashCode(): Int {
            return -118355463
        }

        override fun toString(): String {
            return "DigitalId"
        }
    }
}
