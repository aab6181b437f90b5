/*
 * A TextView that reveals text one character at a time. It reposts a Runnable on a Handler until
 * the whole text is visible.
 */
package com.talrovio.ask

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TypeWriter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val handler = Handler()
    private var textToType: CharSequence = ""
    private var index = 0
    private var delay: Long = 100 // ms


    // Shows one more character per run until the whole text is visible
    private val characterAdder = object : Runnable {
        override fun run() {
            // The post-increment shows index characters before advancing. For a 3-character text,
            // the runs show 0, 1, 2 and 3 characters, and then index 4 stops the loop.
            text = textToType.subSequence(0, index++)
            if (index <= textToType.length) {
                handler.postDelayed(this, delay)
            }
        }
    }

    fun animateText(text: CharSequence, typingDelay: Long = 100L) {
        textToType = text
        index = 0
        delay = typingDelay
        setText("")
        // Clears any pending run so that a new call does not leave two loops typing at once.
        handler.removeCallbacks(characterAdder)
        handler.postDelayed(characterAdder, delay)
    }
}
