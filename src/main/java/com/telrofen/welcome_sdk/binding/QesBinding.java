/*
 * Inflates the onboard_sdk_activity_qes layout and collects its views into one object: buttons,
 * two checkboxes, a RecyclerView, a ScrollView, loading, success and fail layouts, a download
 * layout and their texts and images. The static inflate passes the detached tree to bind, which
 * resolves each required child ID in a fixed order and stops at the first one it cannot find,
 * throwing with that ID's resource name. The last ID points to a nested part of the layout. bind
 * finds it as a plain View and wraps it with AesUploadDocumentBinding.bind, so this binding
 * carries a second binding in its uploadLayout field. getRoot returns the tree for the caller to
 * attach.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * ViewBinding implementation for [onboard_sdk_activity_qes]
 */
@SuppressWarnings("all")
public final class QesBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the inflated root to ConstraintLayout, so the layout's
     * root element must be one, or the cast throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * A plain TextView, unlike the IncodeTextView fields below.
     */
    public final TextView termsText;

    /**
     * Private, not final and without an accessor; the fields declared after failLayout, up to
     * progressBar, are held the same way, so only this class can reach them.
     */
    private IncodeDividerView divider;

    /**
     * A ConstraintLayout Guideline only positions the views constrained to it and draws nothing
     * itself. It is public, so its position can be changed at runtime.
     */
    public final Guideline titleGuideline;

    /**
     * Typed as a plain Button, as is continueButton, while downloadButton and finishButton are
     * IncodeButton; the field types must match the view classes declared in the layout.
     */
    public final Button continueAndFinishButton;

    public final IncodeTextView documentInfoText;

    /**
     * A RecyclerView shows no rows until it has a layout manager and an adapter, and neither is
     * set in this class.
     */
    public final RecyclerView documentsRecyclerView;

    public final IncodeButton downloadButton;

    public final LinearLayout downloadLayout;

    public final Button continueButton;

    public final IncodeButton finishButton;

    /**
     * Found under R.id.checkBoxSignGenerateCert. termsCheckBox comes from
     * R.id.checkBoxTermsAndConditions, and both are public, so callers can read or watch their
     * checked state.
     */
    public final CheckBox signCertCheckBox;

    /**
     * Found under R.id.success_layout. failLayout and loadingLayout use the same snake_case style
     * of ID, unlike most IDs here.
     */
    public final ConstraintLayout successLayout;

    public final IncodeTextView signingText;

    public final LinearLayout loadingLayout;

    /**
     * Found under R.id.signature_layout, but it is a ScrollView rather than a layout class.
     */
    public final ScrollView signatureScrollView;

    public final CheckBox termsCheckBox;

    public final ConstraintLayout failLayout;
    private IncodeTextView downloadDescriptionText;
    private IncodeTextView downloadTitleText;
    private IncodeTextView documentsListTitleText;
    private IncodeTextView confirmTitleText;
    private IncodeTextView qesFailText;
    private IncodeTextView qesSuccessText;
    private LinearLayout checkboxLayout;
    private ImageView failImage;
    private ImageView successImage;
    private ProgressBar progressBar;
    /**
     * A nested binding rather than a view: it is built by AesUploadDocumentBinding.bind from the
     * view found under R.id.upload_layout, so its views are reached through this field.
     */
    public final AesUploadDocumentBinding uploadLayout;

    /**
     * Private, so bind is the only way to build an instance. bind passes its locals by position,
     * so this parameter list and the call in bind must change together, and the last argument must
     * be the nested binding, not the raw view.
     */
    private QesBinding(
            ConstraintLayout rootView,
            Button continueButton,
            Button continueAndFinishButton,
            IncodeButton downloadButton,
            IncodeButton finishButton,
            CheckBox signCertCheckBox,
            CheckBox termsCheckBox,
            LinearLayout checkboxLayout,
            IncodeDividerView divider,
            LinearLayout downloadLayout,
            ConstraintLayout failLayout,
            ImageView failImage,
            ImageView successImage,
            LinearLayout loadingLayout,
            ProgressBar progressBar,
            RecyclerView documentsRecyclerView,
            ScrollView signatureScrollView,
            ConstraintLayout successLayout,
            Guideline titleGuideline,
            TextView termsText,
            IncodeTextView documentInfoText,
            IncodeTextView downloadDescriptionText,
            IncodeTextView downloadTitleText,
            IncodeTextView documentsListTitleText,
            IncodeTextView confirmTitleText,
            IncodeTextView qesFailText,
            IncodeTextView qesSuccessText,
            IncodeTextView signingText,
            AesUploadDocumentBinding uploadLayout
    ) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.continueAndFinishButton = continueAndFinishButton;
        this.downloadButton = downloadButton;
        this.finishButton = finishButton;
        this.signCertCheckBox = signCertCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.checkboxLayout = checkboxLayout;
        this.divider = divider;
        this.downloadLayout = downloadLayout;
        this.failLayout = failLayout;
        this.failImage = failImage;
        this.successImage = successImage;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.documentsRecyclerView = documentsRecyclerView;
        this.signatureScrollView = signatureScrollView;
        this.successLayout = successLayout;
        this.titleGuideline = titleGuideline;
        this.termsText = termsText;
        this.documentInfoText = documentInfoText;
        this.downloadDescriptionText = downloadDescriptionText;
        this.downloadTitleText = downloadTitleText;
        this.documentsListTitleText = documentsListTitleText;
        this.confirmTitleText = confirmTitleText;
        this.qesFailText = qesFailText;
        this.qesSuccessText = qesSuccessText;
        this.signingText = signingText;
        // Stores the nested binding, which holds its own references into the same view tree.
        this.uploadLayout = uploadLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast and passed in; the caller attaches it,
        // because inflation left it without a parent.
        return rootView;
    }

    @NonNull
    public static QesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);

    }

    @NonNull
    private static QesBinding inflateLayout(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent with attachToRoot false returns the tree detached, and layout_ attributes
        // on the root element wait for the caller to add it to a parent.
        final View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qes, null, false);
        return bind(rootView);
    }


    @NonNull
    private static QesBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break leaves id naming the ID that
        // failed. Example: if btnContinue is found but btnContinueAndFinish is not, id ends as
        // R.id.btnContinueAndFinish, and the message names that resource.
        missingId: {
            id = R.id.btnContinue;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.btnContinueAndFinish;
            Button continueAndFinishButton = ViewBindings.findChildViewById(rootView, id);
            if (continueAndFinishButton == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            IncodeButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            IncodeButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.checkBoxSignGenerateCert;
            CheckBox signCertCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (signCertCheckBox == null) {
                break missingId;
            }

            id = R.id.checkBoxTermsAndConditions;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.checkboxLayout;
            LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            IncodeDividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.downloadLayout;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            // The field name and the ID spelling differ in style: fail_layout fills failLayout,
            // imgFail fills failImage and imgSuccess fills successImage.
            id = R.id.fail_layout;
            ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }

            id = R.id.imgFail;
            ImageView failImage = ViewBindings.findChildViewById(rootView, id);
            if (failImage == null) {
                break missingId;
            }

            id = R.id.imgSuccess;
            ImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvDocuments;
            RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (documentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.signature_layout;
            ScrollView signatureScrollView = ViewBindings.findChildViewById(rootView, id);
            if (signatureScrollView == null) {
                break missingId;
            }

            id = R.id.success_layout;
            ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }

            id = R.id.title_guideline;
            Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (titleGuideline == null) {
                break missingId;
            }

            id = R.id.tvTermsAndConditions;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.txtDocumentInfo;
            IncodeTextView documentInfoText = ViewBindings.findChildViewById(rootView, id);
            if (documentInfoText == null) {
                break missingId;
            }

            id = R.id.txtDownloadDescription;
            IncodeTextView downloadDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (downloadDescriptionText == null) {
                break missingId;
            }

            id = R.id.txtDownloadTitle;
            IncodeTextView downloadTitleText = ViewBindings.findChildViewById(rootView, id);
            if (downloadTitleText == null) {
                break missingId;
            }

            // The txtQesConfirm IDs fill documentsListTitleText and confirmTitleText, and
            // txtQesFail and txtQesSuccess fill the private result texts.
            id = R.id.txtQesConfirmDocumentsListTitle;
            IncodeTextView documentsListTitleText = ViewBindings.findChildViewById(rootView, id);
            if (documentsListTitleText == null) {
                break missingId;
            }

            id = R.id.txtQesConfirmTitle;
            IncodeTextView confirmTitleText = ViewBindings.findChildViewById(rootView, id);
            if (confirmTitleText == null) {
                break missingId;
            }

            id = R.id.txtQesFail;
            IncodeTextView qesFailText = ViewBindings.findChildViewById(rootView, id);
            if (qesFailText == null) {
                break missingId;
            }

            id = R.id.txtQesSuccess;
            IncodeTextView qesSuccessText = ViewBindings.findChildViewById(rootView, id);
            if (qesSuccessText == null) {
                break missingId;
            }

            id = R.id.txtSigning;
            IncodeTextView signingText = ViewBindings.findChildViewById(rootView, id);
            if (signingText == null) {
                break missingId;
            }

            // Looked up as a plain View, because only its presence is checked here; its own child
            // views are resolved afterwards by AesUploadDocumentBinding.bind.
            id = R.id.upload_layout;
            View uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            // The nested bind runs only after every ID in this class has been found, while the
            // constructor arguments are evaluated, so it works on a tree already known to contain
            // upload_layout.
            return new QesBinding((ConstraintLayout) rootView, continueButton, continueAndFinishButton, downloadButton, finishButton, signCertCheckBox, termsCheckBox, checkboxLayout, divider, downloadLayout, failLayout, failImage, successImage, loadingLayout, progressBar, documentsRecyclerView, signatureScrollView, successLayout, titleGuideline, termsText, documentInfoText, downloadDescriptionText, downloadTitleText, documentsListTitleText, confirmTitleText, qesFailText, qesSuccessText, signingText, AesUploadDocumentBinding.bind(uploadLayout));
        }
        // Reached only through a break. getResourceName gives the readable package:type/name of
        // the ID that failed, and later absent IDs are not reported in the same run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
