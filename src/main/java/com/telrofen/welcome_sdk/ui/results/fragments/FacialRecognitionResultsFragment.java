/*
 * Fragment that shows facial recognition results: the score, status icon, match text, captured
 * face and ID images, and whether the user already exists. newInstance stores its inputs directly
 * in fields rather than in the fragment arguments. onCreateView reads them to fill the inflated
 * binding. If the results are null, the layout is returned unfilled.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.FragmentResultsBinding;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {

    private File faceImage;
    private File idImage;
    private FacialRecognitionResults results;

    public static FacialRecognitionResultsFragment newInstance(File faceImageToSet,
                                                               File idImageToSet,
                                                               FacialRecognitionResults results) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.faceImage = faceImageToSet;
        fragment.idImage = idImageToSet;
        fragment.results = results;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentResultsBinding binding = FragmentResultsBinding.inflate(inflater, container);

        if (results != null) {
            // The score and image block needs the overall score and status. The existing-user row
            // below is filled whenever results exist.
            if (results.getOverallScoreAndResultStatus() != null) {
                binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
                binding.scoreText.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
                binding.scoreText.setText(results.getOverallScore());
                binding.matchText.setText(results.getOverallStatusIsPositive() ? R.string.onboard_sdk_facial_recognition_match : R.string.onboard_sdk_facial_recognition_mismatch);

                // Memory and disk caches are both skipped, so each load decodes the current
                // contents of the file.
                Glide.with(this)
                        .load(faceImage)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.onboard_sdk_placeholder_face)
                        .into(binding.faceImage);

                // Only the ID image has a listener. It hides the loading indicator on success and
                // leaves it visible if the load fails.
                Glide.with(this)
                        .load(idImage)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide still place the drawable into the
                                // target view.
                                return hideLoadingView();
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's normal path.
                                return false;
                            }

                            private boolean hideLoadingView() {
                                binding.idImageLoading.setVisibility(View.INVISIBLE);
                                return false;
                            }
                        })
                        .into(binding.idImage);
            }

            // An existing user is shown with FAIL status and a new user with OK status.
            boolean hasExistingUser = results.isExistingUser();
            binding.existingUserRow.setValue(new Pair<>(
                    getString(hasExistingUser ? R.string.onboard_sdk_results_yes : R.string.onboard_sdk_results_no),
                    hasExistingUser ? ResultsStatus.FAIL : ResultsStatus.OK
            ));
        }

        return binding.getRoot();
    }
}
