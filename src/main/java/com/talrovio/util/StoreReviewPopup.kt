/*
 * Decides when to ask the user to rate the app, and shows that request. displayDialog reads three
 * stored values through ReviewSharedPrefutil: the install time, the rating-submitted flag and the
 * review stage. It calls displayReviewPopUp once the days elapsed pass the threshold for the
 * current stage. The dialog's buttons write back to the same preferences: rating sets the
 * submitted flag, and cancelling stores the shown stage with the current time, which later
 * displayDialog calls measure from. After more than 365 days a submitted rating, or a stage past
 * the second, resets the stage and restarts the install clock.
 */
package com.talrovio.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talrovio.R
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import java.util.Calendar
import java.util.Objects

class StoreReviewPopup {
    companion object {
        /**
         * Each call shows at most one dialog. Example: the app was installed 40 days ago and
         * nothing is stored, so 40 > 30 shows the STAGE_ONE prompt. Cancelling it stores STAGE_ONE
         * and the current time, so the next prompt waits until more than 90 days after that
         * cancel.
         */
        fun displayDialog(context: AppCompatActivity) {
            val applicationInstalledDate =
                ReviewSharedPrefutil.getPreferences(context, Constants.APP_INSTALLATION_DATE)

            // APP_INSTALLATION_DATE must already hold a millisecond count as text; a missing value
            // fails on !! and a non-numeric one fails on toLong.
            val installedMilliSecond = applicationInstalledDate!!.toLong() // input milliseconds
            val currentTimeMillis = Calendar.getInstance().timeInMillis

            val daysCount = Utility.getDaysCount(installedMilliSecond, currentTimeMillis)
            Utility.showLog("Days", "" + daysCount)

            if (ReviewSharedPrefutil.getBooleanPreference(
                    context,
                    Constants.IS_RATING_SUBMITTED,
                    false
                )
            ) {
                // A submitted rating stops all prompts until more than 365 days have passed since
                // the stored install time. Then the flag and stage are cleared and the install
                // time restarts at now, so the 30-day first stage begins again.
                if (daysCount > 365) {
                    ReviewSharedPrefutil.setBooleanPreference(
                        context,
                        Constants.IS_RATING_SUBMITTED,
                        false
                    )
                    ReviewSharedPrefutil.savePreferences(
                        context,
                        Constants.REVIEW_STAGE,
                        ""
                    )
                    ReviewSharedPrefutil.savePreferences(
                        context,
                        Constants.APP_INSTALLATION_DATE,
                        "" + Calendar.getInstance().timeInMillis
                    )
                }
            } else {
                val reviewStatge = ReviewSharedPrefutil.getPreferences(
                    context,
                    Constants.REVIEW_STAGE
                )
                // With no stage stored yet, the first prompt waits until more than 30 days after
                // install.
                if (reviewStatge == "") {
                    if (daysCount > 30) {
                        displayReviewPopUp(context, Constants.STAGE_ONE)
                    }
                } else if (reviewStatge == Constants.STAGE_ONE) {
                    // Later stages count from REVIEW_STAGE_TIME, the moment the previous prompt
                    // was cancelled, not from install; this value must also hold millisecond text.
                    val ratingStageSelectedTime = ReviewSharedPrefutil.getPreferences(
                        context,
                        Constants.REVIEW_STAGE_TIME
                    )

                    val ratingStageMilliSecond = ratingStageSelectedTime!!.toLong() // input milliseconds
                    val currentTimeMillis = Calendar.getInstance().timeInMillis

                    val daysCountFromStage =
                        Utility.getDaysCount(ratingStageMilliSecond, currentTimeMillis)
                    if (daysCountFromStage > 90) {
                        displayReviewPopUp(context, Constants.STAGE_TWO)
                    }
                } else if (reviewStatge == Constants.STAGE_TWO) {
                    val ratingStageSelectedTime = ReviewSharedPrefutil.getPreferences(
                        context,
                        Constants.REVIEW_STAGE_TIME
                    )

                    val ratingStageMilliSecond = ratingStageSelectedTime!!.toLong() // input milliseconds
                    val currentTimeMillis = Calendar.getInstance().timeInMillis

                    val daysCountFromStage =
                        Utility.getDaysCount(ratingStageMilliSecond, currentTimeMillis)
                    if (daysCountFromStage > 90) {
                        displayReviewPopUp(context, Constants.STAGE_THREE)
                    }
                } else {
                    // Any other stored stage gets no prompt. After more than 365 days from install
                    // the stage is cleared and the clock restarted, which starts the cycle over.
                    if (daysCount > 365) {
                        ReviewSharedPrefutil.savePreferences(
                            context,
                            Constants.REVIEW_STAGE,
                            ""
                        )
                        ReviewSharedPrefutil.savePreferences(
                            context,
                            Constants.APP_INSTALLATION_DATE,
                            "" + Calendar.getInstance().timeInMillis
                        )
                    }
                }
            }
        }

        /**
         * The stage is saved only when the user cancels, so rating leaves REVIEW_STAGE unchanged.
         */
        fun displayReviewPopUp(context: Context, stage: String) {
            val dialogSuccess = Dialog(context)
            dialogSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Objects.requireNonNull(dialogSuccess.window)!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            dialogSuccess.setContentView(R.layout.dialog_review)
            // Back presses and outside taps do not close the dialog, so only the two buttons
            // dismiss it.
            dialogSuccess.setCancelable(false)

            val tv_rate_now = dialogSuccess.findViewById<TextView>(R.id.tv_rate_now)
            val tv_cancel = dialogSuccess.findViewById<TextView>(R.id.tv_cancel)

            tv_rate_now.setOnClickListener {
                dialogSuccess.dismiss()
                // Setting this flag makes displayDialog skip every stage until the yearly reset.
                ReviewSharedPrefutil.setBooleanPreference(
                    context,
                    Constants.IS_RATING_SUBMITTED,
                    true
                )
                // Opens the app's store listing through the market scheme. If no activity handles
                // it, the exception is ignored but the submitted flag stays set.
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.talrovio")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
            tv_cancel.setOnClickListener {
                // Stage and time are written together so the next stage's 90-day wait is measured
                // from this cancel.
                ReviewSharedPrefutil.savePreferences(
                    context,
                    Constants.REVIEW_STAGE,
                    stage
                )
                ReviewSharedPrefutil.savePreferences(
                    context,
                    Constants.REVIEW_STAGE_TIME,
                    "" + Calendar.getInstance().timeInMillis
                )
                dialogSuccess.dismiss()
            }
            dialogSuccess.show()
        }
    }
}
