/*
 * Runs the first sign-up screen: it binds the username, password and re-enter fields, checks them
 * live as the user types, and on Next runs a stricter ordered check before asking the server
 * whether the username is free. Control flows onCreate to setUI to setOnclickListeners, then
 * onClick to validateFields to makeServiceCallToCheckUserNameAvailability, whose callback opens
 * CreateAccountStepTwoActivity only on a 200 reply reporting the name available. The accepted
 * username and password are written to the companion object just before the network call, so they
 * stay set even if the server then rejects the name. setUI must run before the listeners are
 * attached, since every listener reads the lateinit views.
 */
package com.talrovio.view.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.UserNameAvailRequest
import com.talrovio.model.UserNameAvailResponse
import com.talrovio.util.Utility

import unnamed.Validator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener; onClick dispatches on view id, so any new clickable view needs
 * both a setOnClickListener call and a branch in onClick.
 */
class CreateAccountStepOneActivity : BaseActivity(), View.OnClickListener {
    /**
     * Views bound in setUI; reading any of them before setUI runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var et_username: EditText
    lateinit var et_re_enter_password: EditText
    lateinit var et_password: EditText
    lateinit var btn_next: Button
    lateinit var lly_sign_in: LinearLayout
    lateinit var tv_done: TextView
    lateinit var lly_hint: LinearLayout

    /**
     * Shared across all instances of this activity for the life of the process; validateFields
     * writes both values after every check passes, and nothing in this class resets them.
     */
    companion object {
        var user_name = ""
        var password = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setUI, because findViewById searches the current content
        // view.
        setContentView(R.layout.activity_create_account_step_one)
        setUI()
        setOnclickListeners()
    }

    private fun setUI() {
        btn_next = findViewById(R.id.btn_next)
        tv_done = findViewById(R.id.tv_done)
        lly_sign_in = findViewById(R.id.lly_sign_in)
        lly_hint = findViewById(R.id.lly_hint)
        et_username = findViewById(R.id.et_username)
        et_re_enter_password = findViewById(R.id.et_re_enter_password)
        et_password = findViewById(R.id.et_password)
    }

    /**
     * Attaches click handlers and three TextWatchers; the watchers only set or clear the inline
     * field error and never block Next, which re-checks the fields in validateFields.
     */
    private fun setOnclickListeners() {
        btn_next.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        lly_sign_in.setOnClickListener(this)

        et_username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Checks run only for non-empty text. When the validator returns true the
                // valid_user_name message is set as the error; the length checks run only when it
                // returns false, so a 5-character name the validator rejects gets min_length_error
                // and a 31-character one gets max_length_error.
                if (s.length > 0) {
                    if (Validator.isValidCreateUserName(et_username.text.toString().trim())) {
                        et_username.setError(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.valid_user_name
                            )
                        );
                    } else if (s.length < 8) {
                        et_username.setError(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.min_length_error
                            )
                        );

                    } else if (s.length > 30) {
                        et_username.setError(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.max_length_error
                            )
                        );

                    }
                }


            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        et_re_enter_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Shows the hint panel whenever the re-enter field is about to change, deletions
                // included; nothing in this class hides it again.
                lly_hint.visibility = View.VISIBLE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only the first failing check sets the error, in this order: too long, too short,
                // bad format, different from the password field, equal to the username. Because
                // length comes first, a 31-character entry reports max_length_error even if its
                // format is also wrong.
                if (s.length > 30) {
                    et_re_enter_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.max_length_error
                        )
                    );
                } else if (s.length < 8) {
                    et_re_enter_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.min_length_error
                        )
                    );
                } else if (!Validator.isValidPasswordFormat(s.toString())) {
                    et_re_enter_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.password_error
                        )
                    );
                } else if (s.toString() != et_password.text.toString().trim()) {
                    // The typed text is compared untrimmed against the trimmed password, so
                    // "secret12 " with a trailing space counts as different from "secret12".
                    et_re_enter_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.passwords_must_match
                        )
                    );
                } else if (et_username.text.toString().trim() == et_re_enter_password.text.toString().trim()) {
                    et_re_enter_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.password_validation
                        )
                    );
                } else {
                    //If there is no error, simply clear it.
                    et_re_enter_password.setError(null);
                }


            }

        })

        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Same hint behaviour as the re-enter field.
                lly_hint.visibility = View.VISIBLE
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same order as the re-enter watcher but without the match check, so editing the
                // password never re-checks the re-enter field; a mismatch created here shows only
                // on the next re-enter edit or on Next.
                if (s.length > 30) {
                    et_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.max_length_error
                        )
                    );
                } else if (s.length < 8) {
                    et_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.min_length_error
                        )
                    );
                } else if (!Validator.isValidPasswordFormat(s.toString())) {
                    et_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.password_error
                        )
                    );
                } else if (et_username.text.toString().trim() == et_password.text.toString().trim()) {
                    et_password.setError(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.password_validation
                        )
                    );
                } else {
                    //If there is no error, simply clear it.
                    et_password.setError(null);
                }


            }

        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> {
                validateFields()
            }

            R.id.tv_done -> {
                // Routes through the back dispatcher so any registered back callbacks run, the
                // same as pressing the system back button.
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.lly_sign_in -> {
                // Starts sign-in on top of this screen without finishing it, so back returns here.
                var intent = Intent(applicationContext, SignInActivity::class.java);
                startActivity(intent);
            }
        }
    }

    private fun validateFields() {
        // Shows a dialog for the first failing check only and stops. The order is username
        // present, username at least 8, password present, password format, re-enter present,
        // re-enter format, both equal, password differs from username. For example, username
        // "alexander" (9 chars) with an empty password field gets password_required and focus
        // moves to the password field. No maximum length is checked here.
        if (et_username.text.toString().trim().length == 0) {
            displayDailog("UserName required");

        } else if (et_username.text.toString().trim().length < 8) {
            displayDailog(
                Utility.getStringFromResource(
                    applicationContext,
                    R.string.min_length_error
                )
            );

        } else if (et_password.text.toString().trim().length == 0) {
            displayDailog(
                Utility.getStringFromResource(
                    applicationContext,
                    R.string.password_required
                )
            );
            et_password.requestFocus()
        } else if (!Validator.isValidPasswordFormat(et_password.text.toString())) {
            displayDailog("Password must be at least 8 characters with 1 numeric or 1 special characters");

        } else if (et_re_enter_password.text.toString().trim().length == 0) {
            displayDailog("Re enter Password required");

        } else if (!Validator.isValidPasswordFormat(et_re_enter_password.text.toString())) {
            // Format checks pass the untrimmed text to the validator, while presence, match and
            // username comparisons use trimmed text.
            displayDailog("Password must be at least 8 characters with 1 character, 1 numeric or special characters");

        } else if (et_password.text.toString().trim() != et_re_enter_password.text.toString()
                .trim()
        ) {
            displayDailog("Password and Confirm Password both should be same");

        } else if (et_password.text.toString().trim() == et_username.text.toString().trim()) {
            displayDailog(
                Utility.getStringFromResource(
                    this,
                    R.string.password_validation
                )
            );

        } else {
            //All validations passed
            user_name = et_username.text.toString().trim();
            // The saved password is the trimmed text, which may differ from the exact string the
            // format check saw.
            password = et_password.text.toString().trim();
            makeServiceCallToCheckUserNameAvailability(user_name)
        }
    }

    private fun makeServiceCallToCheckUserNameAvailability(user_name: String) {
        // The loader is shown before the request is queued and hidden first in both callbacks, so
        // every outcome dismisses it.
        showLoader()

        //Build the availability request for the entered user name
        val request = UserNameAvailRequest(user_name)
        val retrofit = getNetWorkCall()
        val call = retrofit.usernameAvailable(getHeader_hashmap(), request)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can touch views and start activities directly.
        call.enqueue(object : Callback<UserNameAvailResponse> {
            override fun onResponse(
                call: Call<UserNameAvailResponse>,
                response: Response<UserNameAvailResponse>
            ) {
                hideLoader()
                // Only status 200 reads the body; 500 and every other code, including other 2xx
                // codes, show the same unknown_error dialog.
                if (response.code() == 200) {
                    val value = response!!.body()!!
                    // true moves on to step two with nothing put in the Intent, while false keeps
                    // the user here with user_name_not_available.
                    if (value.data.usernameAvailable) {
                        var intent =
                            Intent(applicationContext, CreateAccountStepTwoActivity::class.java);
                        startActivity(intent);
                    } else {
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.user_name_not_available
                            )
                        );
                    }
                } else if (response.code() == 500) {
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.unknown_error
                        )
                    );
                } else {
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.unknown_error
                        )
                    );
                }
            }

            // Called when no HTTP response is obtained or it cannot be processed, such as a lost
            // connection or a body that fails to convert; the stack trace goes to the log and the
            // user sees unknown_error.
            override fun onFailure(call: Call<UserNameAvailResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(
                    Utility.getStringFromResource(
                        applicationContext,
                        R.string.unknown_error
                    )
                );
            }
        })
    }


}
