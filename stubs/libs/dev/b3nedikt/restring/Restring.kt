package dev.b3nedikt.restring

import java.util.Locale

/*
 * Stand-in for the Restring library's entry object, which no registry here serves. It keeps the
 * locale the SDK sets; nothing replaces app strings at run time.
 */
object Restring {
    var locale: Locale = Locale.getDefault()
}
