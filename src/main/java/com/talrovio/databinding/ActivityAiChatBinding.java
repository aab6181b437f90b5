/*
 * Binds the activity_ai_chat layout, a RelativeLayout root with twenty-one required children: a
 * button, an edit field, five images, seven LinearLayouts, two RelativeLayouts, a ScrollView and
 * four text views. Inflation and binding are split so the same checks apply whether the tree was
 * just inflated or already exists. bind walks the children in field order and returns only when
 * every lookup succeeds. Otherwise the first missing id is turned into a NullPointerException
 * message. After construction the twenty-two references are final, so a re-inflated layout needs a
 * fresh binding from bind.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Reference to the activity_ai_chat xml
 */
public final class ActivityAiChatBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConsent;

    @NonNull
    public final EditText etAsk;

    @NonNull
    public final ImageView icAskClose;

    @NonNull
    public final ImageView icAskImage;

    @NonNull
    public final ImageView icRefresh;

    @NonNull
    public final ImageView ivAsk;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final LinearLayout llyChatFinal;

    @NonNull
    public final LinearLayout llyEnd;

    @NonNull
    public final LinearLayout llyMessage;

    @NonNull
    public final LinearLayout llyPrompt;

    @NonNull
    public final LinearLayout llyPromptContent;

    @NonNull
    public final LinearLayout llyQueryBorder;

    /**
     * rlyConsent and rlyHeader are RelativeLayout children separate from the root, which is held
     * only in rootView.
     */
    @NonNull
    public final RelativeLayout rlyConsent;

    @NonNull
    public final RelativeLayout rlyHeader;

    /**
     * Typed as android.widget.ScrollView, so bind only accepts a view of that class or a subclass
     * under the scrollView id.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvChatMainDesc;

    @NonNull
    public final TextView tvConsent;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMessage;

    /**
     * Twenty-two parameters, many sharing a type (seven LinearLayout, five ImageView, four
     * TextView). Their order must match the constructor call in bind exactly, since a transposed
     * pair compiles and binds the wrong view.
     */
    private ActivityAiChatBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnConsent,
            @NonNull EditText etAsk,
            @NonNull ImageView icAskClose,
            @NonNull ImageView icAskImage,
            @NonNull ImageView icRefresh,
            @NonNull ImageView ivAsk,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llyBottom,
            @NonNull LinearLayout llyChatFinal,
            @NonNull LinearLayout llyEnd,
            @NonNull LinearLayout llyMessage,
            @NonNull LinearLayout llyPrompt,
            @NonNull LinearLayout llyPromptContent,
            @NonNull LinearLayout llyQueryBorder,
            @NonNull RelativeLayout rlyConsent,
            @NonNull RelativeLayout rlyHeader,
            @NonNull ScrollView scrollView,
            @NonNull TextView tvChatMainDesc,
            @NonNull TextView tvConsent,
            @NonNull TextView tvError,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.btnConsent = btnConsent;
        this.etAsk = etAsk;
        this.icAskClose = icAskClose;
        this.icAskImage = icAskImage;
        this.icRefresh = icRefresh;
        this.ivAsk = ivAsk;
        this.ivBack = ivBack;
        this.llyBottom = llyBottom;
        this.llyChatFinal = llyChatFinal;
        this.llyEnd = llyEnd;
        this.llyMessage = llyMessage;
        this.llyPrompt = llyPrompt;
        this.llyPromptContent = llyPromptContent;
        this.llyQueryBorder = llyQueryBorder;
        this.rlyConsent = rlyConsent;
        this.rlyHeader = rlyHeader;
        this.scrollView = scrollView;
        this.tvChatMainDesc = tvChatMainDesc;
        this.tvConsent = tvConsent;
        this.tvError = tvError;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment; the root comes back
        // without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached and attaching by hand means bind always receives the layout's own
        // RelativeLayout root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatBinding bind(@NonNull View rootView) {
        int id;
        // A single labeled block replaces twenty-one nested ifs. Every lookup stores its id first,
        // so a break leaves id on the view that failed. For example, if btnConsent is found but
        // etAsk is null, id equals R.id.etAsk and the remaining nineteen lookups are skipped.
        missingId:
        {
            // Unlike the snake_case ids used by other layouts, these ids match the field names
            // exactly, so a renamed id in the layout must be renamed here too.
            id = R.id.btnConsent;
            Button btnConsent = ViewBindings.findChildViewById(rootView, id);
            if (btnConsent == null) {
                break missingId;
            }

            id = R.id.etAsk;
            EditText etAsk = ViewBindings.findChildViewById(rootView, id);
            if (etAsk == null) {
                break missingId;
            }

            id = R.id.icAskClose;
            ImageView icAskClose = ViewBindings.findChildViewById(rootView, id);
            if (icAskClose == null) {
                break missingId;
            }

            id = R.id.icAskImage;
            ImageView icAskImage = ViewBindings.findChildViewById(rootView, id);
            if (icAskImage == null) {
                break missingId;
            }

            id = R.id.icRefresh;
            ImageView icRefresh = ViewBindings.findChildViewById(rootView, id);
            if (icRefresh == null) {
                break missingId;
            }

            id = R.id.ivAsk;
            ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
            if (ivAsk == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llyBottom;
            LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.llyChatFinal;
            LinearLayout llyChatFinal = ViewBindings.findChildViewById(rootView, id);
            if (llyChatFinal == null) {
                break missingId;
            }

            id = R.id.llyEnd;
            LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
            if (llyEnd == null) {
                break missingId;
            }

            id = R.id.llyMessage;
            LinearLayout llyMessage = ViewBindings.findChildViewById(rootView, id);
            if (llyMessage == null) {
                break missingId;
            }

            id = R.id.llyPrompt;
            LinearLayout llyPrompt = ViewBindings.findChildViewById(rootView, id);
            if (llyPrompt == null) {
                break missingId;
            }

            id = R.id.llyPromptContent;
            LinearLayout llyPromptContent = ViewBindings.findChildViewById(rootView, id);
            if (llyPromptContent == null) {
                break missingId;
            }

            id = R.id.llyQueryBorder;
            LinearLayout llyQueryBorder = ViewBindings.findChildViewById(rootView, id);
            if (llyQueryBorder == null) {
                break missingId;
            }

            id = R.id.rlyConsent;
            RelativeLayout rlyConsent = ViewBindings.findChildViewById(rootView, id);
            if (rlyConsent == null) {
                break missingId;
            }

            id = R.id.rlyHeader;
            RelativeLayout rlyHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlyHeader == null) {
                break missingId;
            }

            // The id and the field share the name scrollView; the local shadows nothing, because
            // the field is only assigned in the constructor.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvChatMainDesc;
            TextView tvChatMainDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMainDesc == null) {
                break missingId;
            }

            id = R.id.tvConsent;
            TextView tvConsent = ViewBindings.findChildViewById(rootView, id);
            if (tvConsent == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Final lookup; passing it means all twenty-one children were found and the root can
            // be cast.
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast assumes the root of activity_ai_chat is a RelativeLayout, otherwise
            // ClassCastException is raised instead of the missing-view error.
            return new ActivityAiChatBinding((RelativeLayout) rootView, btnConsent, etAsk, icAskClose,
                    icAskImage, icRefresh, ivAsk, ivBack, llyBottom, llyChatFinal, llyEnd,
                    llyMessage, llyPrompt, llyPromptContent, llyQueryBorder, rlyConsent, rlyHeader,
                    scrollView, tvChatMainDesc, tvConsent, tvError, tvMessage);
        }
        // Only reached through a break, so id names the failed lookup. getResourceName converts it
        // to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
