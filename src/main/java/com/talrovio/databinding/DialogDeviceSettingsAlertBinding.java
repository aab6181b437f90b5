/*
 * Binds the dialog_device_settings_alert layout, whose root is a CardView holding four text views
 * and one plain View. Both inflate overloads pass the inflated root to bind. bind finds the five
 * children by ID in order and builds the binding, or throws a NullPointerException naming the
 * first absent ID.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogDeviceSettingsAlertBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvSettings;
    @NonNull
    public final TextView tvTile;
    /**
     * Typed as plain View, so any view class under R.id.view_bottom satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Four parameters are TextViews, so their order must match the arguments bind passes, or the
     * fields would point at the wrong views with no compile error.
     */
    private DialogDeviceSettingsAlertBinding(@NonNull CardView rootView, @NonNull TextView tvClose,
                                             @NonNull TextView tvMessage, @NonNull TextView tvSettings,
                                             @NonNull TextView tvTile, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvMessage = tvMessage;
        this.tvSettings = tvSettings;
        this.tvTile = tvTile;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: no container layout params are applied and nothing is attached.
     */
    @NonNull
    public static DialogDeviceSettingsAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceSettingsAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; with attachToRoot false the inflater returns
        // the layout root, which bind casts to CardView.
        View root = inflater.inflate(R.layout.dialog_device_settings_alert, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceSettingsAlertBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so it names the missing view after a break.
        int id;
        // Example: if tv_settings is absent, tv_close and tv_message are found first, id becomes
        // R.id.tv_settings, the break skips the return, and the message below names that ID.
        missingId: {
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_settings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tv_tile;
            TextView tvTile = ViewBindings.findChildViewById(rootView, id);
            if (tvTile == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            return new DialogDeviceSettingsAlertBinding((CardView) rootView, tvClose, tvMessage, tvSettings, tvTile,
                    viewBottom);
        }
        // Turns the numeric ID into its resource name so the exception identifies the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
