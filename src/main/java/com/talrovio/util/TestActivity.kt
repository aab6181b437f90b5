/*
 * Shows the location details layout and, on every scroll change, slides the header layout upward
 * at half the scroll speed while the scroll offset stays within the header's height.
 */
package com.talrovio.util

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity

import com.talrovio.R

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_loaction_details)
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val rlyParallex = findViewById<RelativeLayout>(R.id.rly_parallex)
            val height: Int = rlyParallex.height
            val scrollY: Int = scrollView.scrollY
            // Past the header's height, no update happens and the last offset stays. For example,
            // scrollY 101 gives -101/2 = -50 with integer division, so the translation is -50.0.
            if (scrollY in 0..height) {
                findViewById<RelativeLayout>(R.id.rly_parallex).translationY =
                    (-(scrollY) / 2).toFloat()
            }
        }
    }
}
