/*
 * Hosts the face match screen through view binding and creates a presenter in safeOnCreate that
 * drives the rest of the flow. The presenter calls back into the view methods here: they fill
 * photo slots from file paths, toggle the progress container and the result marks, and show the
 * spoof warning when the liveness check fails. A close request goes to the presenter as a user
 * cancel, and only closeModuleScreen finishes the activity. The FaceMatch to process arrives as a
 * serializable extra that start puts on the intent.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieResultBinding
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import org.koin.core.component.get

/**
 * The face match screen: shows the selfie beside the ID photo(s) while the server compares them,
 * then the outcome. The result goes to [IncodeWelcome.faceMatchBus].
 */
internal class FaceMatchActivity : BaseActivity(), FaceMatchContract.View {

    companion object {
        private const val EXTRA_FACE_MATCH = "extra_face_match"

        /**
         * JvmStatic lets Java callers call FaceMatchActivity.start directly, without going through
         * the companion.
         */
        @JvmStatic
        fun start(context: Context, faceMatch: FaceMatch) {
            context.startActivity(
                Intent(context, FaceMatchActivity::class.java).putExtra(EXTRA_FACE_MATCH, faceMatch)
            )
        }
    }

    /** Seed values of the obfuscated build: hidden, not mapped here (DEVELOPERS.md); each returns 0. */
    class Companion_ {
        companion object {
            @JvmStatic
            fun value(): Int = 0

            @JvmStatic
            fun seed(): Int = 0
        }
    }

    override val module: Modules = Modules.FACE_MATCH

    private lateinit var binding: OnboardSdkActivitySelfieResultBinding
    /**
     * Assigned once in safeOnCreate. onDestroy checks isInitialized because the activity can be
     * destroyed before the presenter exists.
     */
    private lateinit var presenter: FaceMatchContract.Presenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // A plain cast: without the extra that start adds, this throws before anything is
        // inflated.
        val faceMatch = intent.getSerializableExtra(EXTRA_FACE_MATCH) as FaceMatch
        binding = OnboardSdkActivitySelfieResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val welcome = IncodeWelcome.getInstance()
        // Settings are read from the singleton once, at creation. Age assurance UX is always off
        // on this screen.
        presenter = FaceMatchPresenter(
            view = this,
            repo = get(),
            spoofAttempt = welcome.isSpoofAttempt(),
            isSubmitOnlyMode = welcome.isSubmitOnlyMode,
            isTestMode = welcome.isTestMode,
            isAgeAssuranceUXEnabled = false,
            faceMatchBus = welcome.faceMatchBus,
            faceMatch = faceMatch
        )
        // Called last, so the binding and content view already exist for any view method the
        // presenter calls.
        presenter.startProcessing()
    }

    /**
     * A close request does not finish the activity here. It is passed to the presenter as a user
     * cancel.
     */
    override fun closeScreen() {
        presenter.handleUserCancelled()
    }

    override fun closeModuleScreen() {
        finish()
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The action runs on subscribe and shows the progress container. Completion then arrives one
     * second later on RxJava's computation scheduler, so whatever the subscriber chains next waits
     * for it.
     */
    override fun startAnimation(): Completable =
        Completable.fromAction { binding.progressBarContainer.visibility = View.VISIBLE }
            .delay(1, TimeUnit.SECONDS)

    override fun updateViews(viewState: FaceMatchViewState) {
        showPhoto(binding.leftPhoto, viewState.selfiePath)
        showPhoto(binding.rightPhoto, viewState.frontIdFacePath)
        // The bottom slot is shown only when the state holds a second ID face path.
        binding.bottomContainer.visibility = if (viewState.secondIdFacePath != null) View.VISIBLE else View.GONE
        showPhoto(binding.bottomPhoto, viewState.secondIdFacePath)
    }

    override fun showProgressWithoutAnimation(hideBackId: Boolean) {
        binding.containerMatchingImages.visibility = View.GONE
        binding.bottomContainer.visibility = if (hideBackId) View.GONE else View.VISIBLE
        binding.progressBarContainer.visibility = View.VISIBLE
    }

    /**
     * The result is not read; this only swaps the progress container for the submit-only view.
     */
    override fun showResultSubmitOnlyMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.submitOnlyState.visibility = View.VISIBLE
    }

    override fun showResultAnimationMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        // A score counts as matched when it reaches the threshold and is not negative. For
        // example, 0.8 against a threshold of 0.7 gives a check, while any negative score gives a
        // warning.
        val matched = result.idSelfieMatchPercentage >= result.matchThreshold && result.idSelfieMatchPercentage >= 0
        showResultMark(binding.rightResultMark, matched)
        // The back mark is set only if updateViews or showProgressWithoutAnimation left the bottom
        // slot visible.
        if (binding.bottomContainer.visibility == View.VISIBLE) {
            val backMatched = result.backSelfieMatchPercentage >= result.matchThreshold && result.backSelfieMatchPercentage >= 0
            showResultMark(binding.bottomResultMark, backMatched)
        }
    }

    override fun showLivenessCheckResult(isLive: Boolean) {
        binding.spoofWarningContainer.visibility = if (isLive) View.GONE else View.VISIBLE
    }

    private fun showResultMark(mark: ImageView, matched: Boolean) {
        mark.setImageResource(if (matched) R.drawable.onboard_sdk_check_badge else R.drawable.onboard_sdk_results_status_warn)
        mark.visibility = View.VISIBLE
    }

    /**
     * A null path, or a file that fails to decode, leaves the image the view already shows
     * unchanged.
     */
    private fun showPhoto(view: ImageView, path: String?) {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) view.setImageBitmap(bitmap)
    }
}
