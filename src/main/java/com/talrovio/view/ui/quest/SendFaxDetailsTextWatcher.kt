/*
 * Re-checks the fax form after each text change and validates the fax recipient name. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.talrovio.view.ui.quest

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class SendFaxDetailsTextWatcher(
    private val activity: ResultsNewActivity,
    private val et_fax_recipient_name: EditText,
    private val et_fax_no: EditText,
    private val et_confirm_fax_no: EditText,
    private val btn_send_fax: Button
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * ResultsNewActivity.enableButton runs first on every change, given all three fields and the
     * button. Then an empty s marks the recipient name as required, more than 32 characters flags
     * it as too long, and a leading space is removed by trimming the whole name, so " Ann "
     * becomes "Ann". These errors always go on the recipient field, whichever text s holds.
     */
    override fun afterTextChanged(s: Editable) {
        activity.enableButton(et_fax_recipient_name,et_fax_no,et_confirm_fax_no,btn_send_fax)
        if (s.isNotEmpty()) {
            if (s.length > 32) {
                et_fax_recipient_name.setError("The maximum length for this field is 32")
            }
            val firstName = et_fax_recipient_name.getText().toString()
            if (firstName.startsWith(" ")) {
                val trimStr = firstName.trim()
                et_fax_recipient_name.setText(trimStr)
            }
        } else {
            et_fax_recipient_name.setError("This field is required")
        }
    }
}
