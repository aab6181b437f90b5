/*
 * Binds the activity_active_user_settings layout: a LinearLayout root holding a sign-out button, a
 * card, five LinearLayout rows and four text views. Both inflate overloads produce a root view and
 * pass it to bind. bind checks the eleven children one by one in field order, stopping at the
 * first absent id. That id's resource name goes into a NullPointerException; when all are present,
 * the views are handed to the private constructor. Every public field is final and non-null after
 * construction, so callers can use them without checks as long as the binding exists.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Interaction interface for activity_active_user_settings xml
 */
public final class ActivityActiveUserSettingsBinding implements ViewBinding {

    /**
     * Private and returned through getRoot as a LinearLayout, letting callers use LinearLayout
     * methods without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSignOut;

    @NonNull
    public final CardView cardSignIn;

    @NonNull
    public final LinearLayout llyAccountInfo;

    @NonNull
    public final LinearLayout llyDeviceSetrtings;

    @NonNull
    public final LinearLayout llyHelpSupport;

    @NonNull
    public final LinearLayout llyLegal;

    @NonNull
    public final LinearLayout llyOrders;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSettingsLable;

    /**
     * Twelve parameters, five of them LinearLayout and four TextView, so their order must match
     * the call in bind; a swapped pair would compile and silently bind the wrong views.
     */
    private ActivityActiveUserSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnSignOut,
            @NonNull CardView cardSignIn,
            @NonNull LinearLayout llyAccountInfo,
            @NonNull LinearLayout llyDeviceSetrtings,
            @NonNull LinearLayout llyHelpSupport,
            @NonNull LinearLayout llyLegal,
            @NonNull LinearLayout llyOrders,
            @NonNull TextView tvDone,
            @NonNull TextView tvEmail,
            @NonNull TextView tvName,
            @NonNull TextView tvSettingsLable
    ) {
        this.rootView = rootView;
        this.btnSignOut = btnSignOut;
        this.cardSignIn = cardSignIn;
        this.llyAccountInfo = llyAccountInfo;
        this.llyDeviceSetrtings = llyDeviceSetrtings;
        this.llyHelpSupport = llyHelpSupport;
        this.llyLegal = llyLegal;
        this.llyOrders = llyOrders;
        this.tvDone = tvDone;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvSettingsLable = tvSettingsLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActiveUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveUserSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false and then calling addView gives the same tree as
        // attaching directly. It also guarantees that the View passed to bind is the layout's own
        // root, not the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_active_user_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActiveUserSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so id always names the view under test. If the
        // first seven lookups succeed and tv_done is null, control breaks with id equal to
        // R.id.tv_done. tv_email, tv_name and tv_settings_lable are then never searched.
        missingId:
        {
            // The order of these blocks decides which id is reported when several are missing;
            // btn_sign_out is reported ahead of all others.
            id = R.id.btn_sign_out;
            Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
            if (btnSignOut == null) {
                break missingId;
            }

            id = R.id.card_sign_in;
            CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
            if (cardSignIn == null) {
                break missingId;
            }

            id = R.id.lly_account_info;
            LinearLayout llyAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (llyAccountInfo == null) {
                break missingId;
            }

            id = R.id.lly_device_setrtings;
            LinearLayout llyDeviceSetrtings = ViewBindings.findChildViewById(rootView, id);
            if (llyDeviceSetrtings == null) {
                break missingId;
            }

            id = R.id.lly_help_support;
            LinearLayout llyHelpSupport = ViewBindings.findChildViewById(rootView, id);
            if (llyHelpSupport == null) {
                break missingId;
            }

            id = R.id.lly_legal;
            LinearLayout llyLegal = ViewBindings.findChildViewById(rootView, id);
            if (llyLegal == null) {
                break missingId;
            }

            id = R.id.lly_orders;
            LinearLayout llyOrders = ViewBindings.findChildViewById(rootView, id);
            if (llyOrders == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Last required child; reaching the constructor call below means all eleven lookups
            // returned non-null.
            id = R.id.tv_settings_lable;
            TextView tvSettingsLable = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsLable == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, or
            // ClassCastException is thrown here.
            return new ActivityActiveUserSettingsBinding((LinearLayout) rootView, btnSignOut,
                    cardSignIn, llyAccountInfo, llyDeviceSetrtings, llyHelpSupport, llyLegal,
                    llyOrders, tvDone, tvEmail, tvName, tvSettingsLable);
        }
        // Resolving the name here, rather than at each break, keeps one error path for all eleven
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
