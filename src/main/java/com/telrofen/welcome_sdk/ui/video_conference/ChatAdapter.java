/*
 * Shows video conference chat messages in a RecyclerView, one row per message. getItemViewType
 * turns each sender's enum ordinal into a view type, and onCreateViewHolder inflates the
 * interviewer or user row for it. onBindViewHolder fills in text, date and time, and loads the
 * avatar file into user rows. The caller owns the message list and calls onNewChatMessage after
 * changing it.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    /**
     * Holds the caller's list by reference, so messages the caller adds appear once
     * onNewChatMessage is called.
     */
    private List<VideoConferenceChatMessage> messages;
    private final File avatarFile;

    public ChatAdapter(List<VideoConferenceChatMessage> messages, File avatarFile) {
        this.messages = messages;
        this.avatarFile = avatarFile;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView messageView;
        public TextView dateView;
        public TextView timeView;

        public MessageViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.ivAvatar);
            messageView = view.findViewById(R.id.tvMessage);
            dateView = view.findViewById(R.id.tvDate);
            timeView = view.findViewById(R.id.tvTime);
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = null;
        // The view type is the sender ordinal: 0 inflates the interviewer row and 1 inflates the
        // user row.
        switch (viewType) {
            case 0:
                rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
                break;
            case 1:
                rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_user, parent, false);
                break;
        }
        return new MessageViewHolder(rowView);
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).sender.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        holder.messageView.setText(messages.get(position).text);
        // The date and the time text both come from the same timestamp, formatted by two different
        // DateUtils methods.
        holder.dateView.setText(DateUtils.formatMillis(messages.get(position).timestamp));
        holder.timeView.setText(DateUtils.formatMillisLowerCase(messages.get(position).timestamp));
        // view type 1 is a message sent by the user, which shows the user's avatar
        if (1 == holder.getItemViewType()) {
            // Memory and disk caching are both off, so the avatar is decoded from the file on
            // every bind and a changed file shows without a stale image. The placeholder face
            // shows until loading ends, and the image is cropped to a circle.
            Glide.with(holder.avatarView)
                    .load(avatarFile)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.onboard_sdk_placeholder_face)
                    .into(holder.avatarView);
        }
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Rebinds every row rather than inserting a single one, because the adapter is not told which
     * position changed.
     */
    public void onNewChatMessage() {
        notifyDataSetChanged();
    }


}
