/*
 * Gives typed access to the activity_env_select layout under a RelativeLayout root: a save button,
 * a logo, seven radio buttons, the radio group rgEnv and two text views. inflate builds the tree,
 * and bind resolves the twelve children by id in declaration order before passing them to the
 * private constructor. Each radio button is looked up on its own from the root, so the binding
 * does not record which of them belong to rgEnv.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityEnvSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbLoad;

  @NonNull
  public final RadioButton rbProd;

  @NonNull
  public final RadioButton rbProdBeta;

  @NonNull
  public final RadioButton rbQa;

  @NonNull
  public final RadioButton rbQaAlpha;

  @NonNull
  public final RadioButton rbState;

  /**
   * bind finds rgEnv after all seven radio buttons, so an absent button is reported before an
   * absent group.
   */
  @NonNull
  public final RadioGroup rgEnv;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvVersion;

  private ActivityEnvSelectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivLogo, @NonNull RadioButton rbDev, @NonNull RadioButton rbLoad,
      @NonNull RadioButton rbProd, @NonNull RadioButton rbProdBeta, @NonNull RadioButton rbQa,
      @NonNull RadioButton rbQaAlpha, @NonNull RadioButton rbState, @NonNull RadioGroup rgEnv,
      @NonNull TextView tvDone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivLogo = ivLogo;
    this.rbDev = rbDev;
    this.rbLoad = rbLoad;
    this.rbProd = rbProd;
    this.rbProdBeta = rbProdBeta;
    this.rbQa = rbQa;
    this.rbQaAlpha = rbQaAlpha;
    this.rbState = rbState;
    this.rgEnv = rgEnv;
    this.tvDone = tvDone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built detached, with no parent layout
    // params, and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the return value is the inflated root itself. Were it
    // true, inflate would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_env_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required view is checked with the same pattern: set id, look it up, break on null. If
    // rb_dev through rb_prod_beta exist but rb_qa is absent, the block exits with id equal to
    // R.id.rb_qa, and rb_qa_alpha onward are never searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rb_dev;
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_load;
      RadioButton rbLoad = ViewBindings.findChildViewById(rootView, id);
      if (rbLoad == null) {
        break missingId;
      }

      id = R.id.rb_prod;
      RadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
      if (rbProd == null) {
        break missingId;
      }

      id = R.id.rb_prod_beta;
      RadioButton rbProdBeta = ViewBindings.findChildViewById(rootView, id);
      if (rbProdBeta == null) {
        break missingId;
      }

      id = R.id.rb_qa;
      RadioButton rbQa = ViewBindings.findChildViewById(rootView, id);
      if (rbQa == null) {
        break missingId;
      }

      id = R.id.rb_qa_alpha;
      RadioButton rbQaAlpha = ViewBindings.findChildViewById(rootView, id);
      if (rbQaAlpha == null) {
        break missingId;
      }

      id = R.id.rb_state;
      RadioButton rbState = ViewBindings.findChildViewById(rootView, id);
      if (rbState == null) {
        break missingId;
      }

      id = R.id.rg_env;
      RadioGroup rgEnv = ViewBindings.findChildViewById(rootView, id);
      if (rgEnv == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityEnvSelectBinding((RelativeLayout) rootView, btnSave, ivLogo, rbDev, rbLoad,
          rbProd, rbProdBeta, rbQa, rbQaAlpha, rbState, rgEnv, tvDone, tvVersion);
    }
    // Reports only the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
