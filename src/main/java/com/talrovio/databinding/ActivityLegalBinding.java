/*
 * Binds the views of the activity_legal layout to typed fields whose root is a plain LinearLayout.
 * Both inflate overloads end in bind, which looks up a card, an image and seven linear layouts by
 * id. Each id is looked up in declaration order, and the layout must provide every one of them,
 * because a single absent id stops binding with a NullPointerException that names it. The binding
 * holds only view references. It keeps no other state, and once built its fields never change.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityLegalBinding implements ViewBinding {
  /**
   * Held separately from the child fields and exposed only through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyAiChatTermsConditions;

  @NonNull
  public final LinearLayout llyCopyRight;

  @NonNull
  public final LinearLayout llyLangAssistance;

  @NonNull
  public final LinearLayout llyLangAssistanceChina;

  @NonNull
  public final LinearLayout llyLangAssistanceJapan;

  @NonNull
  public final LinearLayout llyPrivacyPolicy;

  @NonNull
  public final LinearLayout llyTermsConditions;

  /**
   * Takes the root plus nine children, all checked for null by bind before this runs.
   */
  private ActivityLegalBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSignIn,
      @NonNull ImageView ivBack, @NonNull LinearLayout llyAiChatTermsConditions,
      @NonNull LinearLayout llyCopyRight, @NonNull LinearLayout llyLangAssistance,
      @NonNull LinearLayout llyLangAssistanceChina, @NonNull LinearLayout llyLangAssistanceJapan,
      @NonNull LinearLayout llyPrivacyPolicy, @NonNull LinearLayout llyTermsConditions) {
    this.rootView = rootView;
    this.cardSignIn = cardSignIn;
    this.ivBack = ivBack;
    this.llyAiChatTermsConditions = llyAiChatTermsConditions;
    this.llyCopyRight = llyCopyRight;
    this.llyLangAssistance = llyLangAssistance;
    this.llyLangAssistanceChina = llyLangAssistanceChina;
    this.llyLangAssistanceJapan = llyLangAssistanceJapan;
    this.llyPrivacyPolicy = llyPrivacyPolicy;
    this.llyTermsConditions = llyTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root while still letting a
    // non-null parent supply layout params.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    // Attaching happens after inflation and before bind, so the returned binding's root is already
    // inside parent when attachToParent is true. A null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block acts as a single exit. Every failed lookup breaks to the same error path,
    // and only a fully successful pass reaches the return inside the block.
    missingId: {
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_ai_chat_terms_conditions;
      LinearLayout llyAiChatTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llyAiChatTermsConditions == null) {
        break missingId;
      }

      id = R.id.lly_copy_right;
      LinearLayout llyCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (llyCopyRight == null) {
        break missingId;
      }

      id = R.id.lly_lang_assistance;
      LinearLayout llyLangAssistance = ViewBindings.findChildViewById(rootView, id);
      if (llyLangAssistance == null) {
        break missingId;
      }

      id = R.id.lly_lang_assistance_china;
      LinearLayout llyLangAssistanceChina = ViewBindings.findChildViewById(rootView, id);
      if (llyLangAssistanceChina == null) {
        break missingId;
      }

      id = R.id.lly_lang_assistance_japan;
      LinearLayout llyLangAssistanceJapan = ViewBindings.findChildViewById(rootView, id);
      if (llyLangAssistanceJapan == null) {
        break missingId;
      }

      id = R.id.lly_privacy_policy;
      LinearLayout llyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lly_terms_conditions;
      LinearLayout llyTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llyTermsConditions == null) {
        break missingId;
      }

      // Resource ids in snake_case map to camelCase fields, for example lly_lang_assistance_japan
      // to llyLangAssistanceJapan. The root cast fails with ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityLegalBinding((LinearLayout) rootView, cardSignIn, ivBack,
          llyAiChatTermsConditions, llyCopyRight, llyLangAssistance, llyLangAssistanceChina,
          llyLangAssistanceJapan, llyPrivacyPolicy, llyTermsConditions);
    }
    // Uses the id left over from the last assignment before the break, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
