/*
 * Binds a bill-payment layout whose root LinearLayout contains a CardView, an ImageView, another
 * LinearLayout and three TextViews, and gives each a typed field. inflate creates the tree and
 * passes it to bind. bind resolves the children by id and fails with the name of the first one
 * that is absent.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutBillPaymentBinding implements ViewBinding {
  /**
   * Also exposed publicly as llyBillPayment; both fields hold the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMobileBanner;

  @NonNull
  public final ImageView imgDots;

  @NonNull
  public final LinearLayout llyBillPayment;

  @NonNull
  public final LinearLayout llyBillsMadeEasy;

  @NonNull
  public final TextView tvCheckBills;

  @NonNull
  public final TextView tvDescBills;

  @NonNull
  public final TextView tvHeadingBill;

  private LayoutBillPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMobileBanner, @NonNull ImageView imgDots,
      @NonNull LinearLayout llyBillPayment, @NonNull LinearLayout llyBillsMadeEasy,
      @NonNull TextView tvCheckBills, @NonNull TextView tvDescBills,
      @NonNull TextView tvHeadingBill) {
    this.rootView = rootView;
    this.cardMobileBanner = cardMobileBanner;
    this.imgDots = imgDots;
    this.llyBillPayment = llyBillPayment;
    this.llyBillsMadeEasy = llyBillsMadeEasy;
    this.tvCheckBills = tvCheckBills;
    this.tvDescBills = tvDescBills;
    this.tvHeadingBill = tvHeadingBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is left to the check
    // below, so bind always sees the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillPaymentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // cardMobileBanner is searched for below the root in the same way as the other children.
      id = R.id.cardMobileBanner;
      CardView cardMobileBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileBanner == null) {
        break missingId;
      }

      id = R.id.imgDots;
      ImageView imgDots = ViewBindings.findChildViewById(rootView, id);
      if (imgDots == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id. A root that is not a LinearLayout
      // throws ClassCastException here. That happens after cardMobileBanner and imgDots were found
      // and before llyBillsMadeEasy is checked.
      LinearLayout llyBillPayment = (LinearLayout) rootView;

      id = R.id.llyBillsMadeEasy;
      LinearLayout llyBillsMadeEasy = ViewBindings.findChildViewById(rootView, id);
      if (llyBillsMadeEasy == null) {
        break missingId;
      }

      id = R.id.tvCheckBills;
      TextView tvCheckBills = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBills == null) {
        break missingId;
      }

      id = R.id.tvDescBills;
      TextView tvDescBills = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBills == null) {
        break missingId;
      }

      id = R.id.tvHeadingBill;
      TextView tvHeadingBill = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingBill == null) {
        break missingId;
      }

      // Passing rootView twice, once as root and once as llyBillPayment, makes those two fields
      // refer to the same view.
      return new LayoutBillPaymentBinding((LinearLayout) rootView, cardMobileBanner, imgDots,
          llyBillPayment, llyBillsMadeEasy, tvCheckBills, tvDescBills, tvHeadingBill);
    }
    // Turns the int id into its resource name, for example com.talrovio:id/tvCheckBills, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
