/*
 * Inflates the video-conference chat layout and binds nine children into one holder with a
 * ConstraintLayout root: a send button, two dividers, the chat input, the interviewer avatar, an
 * online indicator and its label, the chat list and the interviewer name. inflate passes the tree
 * to bind, which runs nine nested lookups in a fixed order and calls the private constructor only
 * when all nine succeed. The first absent child ends the chain with a NullPointerException naming
 * it. The send button, chat input, chat list and interviewer name are public final fields; the
 * dividers, avatar, indicator and indicator text are private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class VideoConferenceChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Public and final, like chatInput, chatList and interviewerName, so callers use these views
     * straight through the fields.
     */
    @NonNull
    public final IncodeButton sendButton;
    @NonNull
    private IncodeDividerView dividerBottom;
    @NonNull
    private IncodeDividerView dividerTop;
    @NonNull
    public final IncodeEditText chatInput;
    @NonNull
    private ImageView interviewerAvatar;
    /**
     * Typed as View because it is looked up without a cast, so the layout may use any view class
     * for it.
     */
    @NonNull
    private View onlineIndicator;
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final IncodeTextView interviewerName;
    @NonNull
    private IncodeTextView onlineIndicatorText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Parameter order mirrors the lookup order in bind. The two divider parameters share a type,
     * as do the two text-view parameters, so swapping either pair would compile and bind the wrong
     * views.
     */
    private VideoConferenceChatBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton sendButton,
            @NonNull IncodeDividerView dividerBottom,
            @NonNull IncodeDividerView dividerTop,
            @NonNull IncodeEditText chatInput,
            @NonNull ImageView interviewerAvatar,
            @NonNull View onlineIndicator,
            @NonNull RecyclerView chatList,
            @NonNull IncodeTextView interviewerName,
            @NonNull IncodeTextView onlineIndicatorText
    ) {
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.chatInput = chatInput;
        this.interviewerAvatar = interviewerAvatar;
        this.onlineIndicator = onlineIndicator;
        this.chatList = chatList;
        this.interviewerName = interviewerName;
        this.onlineIndicatorText = onlineIndicatorText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Each call returns a new, unattached tree; the caller adds getRoot() to parent when ready.
     */
    @NonNull
    public static VideoConferenceChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, parent, false));
    }

    @NonNull
    private static VideoConferenceChatBinding bind(@NonNull View rootView) {
        // Carries the current lookup's id out of the nested chain so the error message can name
        // the failure.
        int id;
        id = R.id.btnSend;
        IncodeButton sendButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (sendButton != null) {
            id = R.id.dividerBottom;
            IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom != null) {
                id = R.id.dividerTop;
                IncodeDividerView dividerTop = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = R.id.etChat;
                    IncodeEditText chatInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                    if (chatInput != null) {
                        id = R.id.ivInterviewerAvatar;
                        ImageView interviewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (interviewerAvatar != null) {
                            id = R.id.onlineIndicator;
                            View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
                            if (onlineIndicator != null) {
                                id = R.id.rvChat;
                                RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (chatList != null) {
                                    id = R.id.tvInterviewerName;
                                    IncodeTextView interviewerName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (interviewerName != null) {
                                        id = R.id.txtOnlineIndicator;
                                        IncodeTextView onlineIndicatorText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (onlineIndicatorText != null) {
                                            // Reached only once all nine lookups have returned
                                            // non-null; the cast requires the layout's top element
                                            // to be a ConstraintLayout.
                                            return new VideoConferenceChatBinding((ConstraintLayout) rootView, sendButton, dividerBottom, dividerTop, chatInput, interviewerAvatar, onlineIndicator, chatList, interviewerName, onlineIndicatorText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with btnSend, both dividers and etChat present but ivInterviewerAvatar missing,
        // the fifth check fails. The remaining four lookups are skipped, and the message names
        // ivInterviewerAvatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
