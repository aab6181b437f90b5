/*
 * Lets the user link or unlink a remote account on one screen. onCreate reads the
 * IS_WITHINGS_CONNECTED intent extra and shows either the login segment or the unlink segment.
 * Linking validates the login fields and sends a user-list request. When several users come back,
 * they are shown in a list, and picking one through onUserSelected sends the connect request.
 * Unlinking goes through a confirmation dialog before the disconnect request is sent.
 * handleResponse switches on the communication code: on success it clears stored vital stats and
 * shows the opposite segment, and on failure it shows a message dialog.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.adapters.UserListAdapter;
import com.soltezo.quest.adapters.WithingsCallback;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.WithingsUser;
import com.soltezo.quest.requests.ConnectWithingsRequestData;
import com.soltezo.quest.requests.DisConnectWithingsRequestData;
import com.soltezo.quest.requests.WithingsUserListRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectWithingsResponseData;
import com.soltezo.quest.responses.DisConnectWithingsResponseData;
import com.soltezo.quest.responses.WithingsUserListResponseData;
import com.soltezo.quest.responses.status.StatusConnectWithings;
import com.soltezo.quest.responses.status.StatusDisConnectWithings;
import com.soltezo.quest.responses.status.StatusWithingsUserList;
import com.soltezo.quest.util.FieldValidator;
import com.talrovio.R;

public class InteractWithWithingsActivity extends GazelleActivity implements View.OnClickListener,View.OnFocusChangeListener, WithingsCallback {
    /**
     * Messages, field ids and length ranges line up by index and are passed together to
     * FieldValidator.validate: index 0 is the username in all three arrays and index 1 the
     * password.
     */
    private int[] messageIds = new int[] {
            R.string.txt_enter_userid, R.string.txt_enter_pwd};
    private int[] fieldIds = new int[] {
            R.id.interactWithingsActivity_edtTxtLoginUsername, R.id.interactWithingsActivity_edtTxtLoginPassword};
    private int[][] fieldLengthRanges = new int[][] {
            {1, 50}, {1, 50}};
    /**
     * The show methods swap the link and unlink segments, so only one of them is visible at a
     * time.
     */
    private LinearLayout linkSegment,unlinkSegment, accessLayout; 	/*<< Login Layout */
    private RelativeLayout createAccountLayout;
    /**
     * Covers the screen behind the user list; it is made visible together with userListLayout and
     * hidden when the list is closed or a user is picked.
     */
    private RelativeLayout overlay;
    private LinearLayout  userListLayout;
    private ListView userList;
    private Button cancelListButton;
    private Handler handler22 = new Handler();
    private TextView accessoryTextView; 		/*<< Used for displaying accessory text */
    private RobotoEditText usernameField,passwordField;
    private RobotoButton linkButton;
    private RobotoButton unlinkButton;
    MessageDialog alertDialog = null;
    /**
     * Users from the last list response. onUserSelected indexes into it with the list position, so
     * it must be the same array the adapter was built from. It starts empty rather than null.
     */
    private WithingsUser[] withingsUsers = new WithingsUser[0];

    /* Shows the unlink segment for an already connected account. */
    private void showUnlinkSegment(){
        linkSegment.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        unlinkSegment.setVisibility(View.VISIBLE);
        // userListLayout and cancelListButton are assigned only in showLinkSegment. They
        // are still null when the screen opens already connected.
        if(userListLayout != null)
            userListLayout.setVisibility(View.GONE);
        if(cancelListButton != null)
            cancelListButton.setVisibility(View.GONE);

        // Looked up and wired each time this segment is shown, including after a successful
        // connect on a screen that opened in the link state.
        unlinkButton = (RobotoButton) findViewById(R.id.interactWithingsActivity_btnunlinkInteractWithings);
        unlinkButton.setOnClickListener(this);
        addBlockedView(R.id.interactWithingsActivity_btnunlinkInteractWithings);
        RobotoTextView unlinkNoteTextView = (RobotoTextView) findViewById(R.id.unlinkinteractWithingsActivity_Note);
        // The note string is parsed as HTML, and LinkMovementMethod makes any links in it respond
        // to taps.
        unlinkNoteTextView.setText(Html.fromHtml(getString(R.string.txt_unlink_withings_confirmation)));
        unlinkNoteTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /* Shows the login segment used to link an account. */
    private void showLinkSegment(){
        linkSegment.setVisibility(View.VISIBLE);
        unlinkSegment.setVisibility(View.GONE);
        usernameInput = (RobotoEditText) findViewById(R.id.interactWithingsActivity_edtTxtLoginUsername);
        passwordInput = (RobotoEditText) findViewById(R.id.interactWithingsActivity_edtTxtLoginPassword);
        RobotoTextView unlinkNoteTextView = (RobotoTextView) findViewById(R.id.interactWithingsActivity_Note);
        unlinkNoteTextView.setText(Html.fromHtml(getString(R.string.txt_unlink_withings_confirmation)));
        unlinkNoteTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // These find the same views as usernameInput and passwordInput; the link click handler
        // reads the text through these fields.
        usernameField = (RobotoEditText) findViewById(R.id.interactWithingsActivity_edtTxtLoginUsername);
        passwordField = (RobotoEditText) findViewById(R.id.interactWithingsActivity_edtTxtLoginPassword);
        userList = (ListView) findViewById(R.id.withingsUserList);
        userListLayout = (LinearLayout) findViewById(R.id.withingsUserLayout);
        cancelListButton = (Button) findViewById(R.id.interactWithingsActivity_btnCancelWithingsList);
        cancelListButton.setOnClickListener(this);
        linkButton = (RobotoButton) findViewById(R.id.interactWithingsActivity_btnlinkInteractWithings);
        linkButton.setOnClickListener(this);
        // The list and its cancel button start hidden; handleResponse reveals them when a user
        // list with several entries arrives.
        cancelListButton.setVisibility(View.GONE);
        userListLayout.setVisibility(View.GONE);
        addBlockedView(R.id.interactWithingsActivity_btnlinkInteractWithings);
        usernameInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        // Focus is moved off both edit fields and requested for the segment so that no field
        // starts out focused.
        usernameInput.clearFocus();
        passwordInput.clearFocus();
        linkSegment.requestFocus();
    }

    /* Connects the Withings user picked from the list. */
    @Override
    public final void onUserSelected(int position) {
        userListLayout.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
        // position comes from the adapter callback and indexes the array the adapter was given, so
        // it must not be replaced while the list is open.
        WithingsUser withingsUser = withingsUsers[position];
        // handleResponse treats code 130 as the connect reply.
        ConnectWithingsRequestData requestData = new ConnectWithingsRequestData(
                RequestContext.DEFAULT,130, withingsUser, false);
        showProgress();
        sendRequest(requestData, InteractWithWithingsActivity.this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
        }
        // When an edit field gains focus, its tag, if set, is shown as accessory text; a field
        // with no tag hides it. Losing focus changes nothing, so the last text stays on screen.
        if (hasFocus) {
            if (v instanceof EditText) {
                if (v.getTag() != null) {
                    accessoryTextView.setVisibility(View.VISIBLE);
                    accessoryTextView.setText((CharSequence) v.getTag());
                } else {
                    accessoryTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interactWithingsActivity_btnunlinkInteractWithings:
                // Nothing is sent here; the disconnect request goes out only from
                // unlinkConfirmListener, and cancel just closes the dialog.
                unlinkDialog = new ConfirmDialog(this, getString(R.string.app_name),
                        getString(R.string.dialog_unlinkwithings_desc),
                        getString(R.string.txt_unlinkwithings_btn),
                        getString(R.string.txt_cancel), unlinkConfirmListener,
                        unlinkCancelListener);
                unlinkDialog.show();
                break;
            case R.id.interactWithingsActivity_btnlinkInteractWithings:
                // validate returns null only when all fields pass; otherwise no request is sent.
                // The username is trimmed, while the password is sent exactly as typed.
                String errorId = FieldValidator.validate(this, fieldIds, messageIds, fieldLengthRanges);
                if (errorId == null) {
                    WithingsUserListRequestData requestData = new WithingsUserListRequestData(
                            RequestContext.DEFAULT, 127, usernameField.getText()
                            .toString().trim(), passwordField.getText().toString(), false);
                    showProgress();
                    sendRequest(requestData, InteractWithWithingsActivity.this);
                }
                break;
            // Closes the user list without connecting anyone.
            case R.id.interactWithingsActivity_btnCancelWithingsList:
                userListLayout.setVisibility(View.GONE);
                overlay.setVisibility(View.GONE);

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withings);
        setHeader(R.string.txt_interact_withings_h, true, false, null);
        linkSegment =  (LinearLayout) findViewById(R.id.linkwithings_segment);
        unlinkSegment =  (LinearLayout) findViewById(R.id.unlinkwithings_segment);
        accessoryTextView = (TextView) findViewById(R.id.interactwithings_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.interactwithings_accessLayout);
        createAccountLayout = (RelativeLayout) findViewById(R.id.linCreatePersonAccountLayout);
        overlay = 	(RelativeLayout) findViewById(R.id.overlay);
        overlay.setVisibility(View.GONE);
        // Defaults to false, so a screen opened without the extra shows the login segment.
        boolean isConnected = getIntent().getBooleanExtra("IS_WITHINGS_CONNECTED", false);
        if(!isConnected){
            showLinkSegment();
        }else{
            showUnlinkSegment();
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both layouts are assigned in onCreate, which runs before onResume, so the overlay is
        // attached again on every resume; onStop calls removeLayoutObserver to pair with it.
        if (accessLayout != null && createAccountLayout != null) {
            attachOverlay(createAccountLayout, accessLayout);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
    }

    @Override
    public final void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) {
        // Only successful service results are handled here; the communication code decides which
        // response type responseData is cast to.
        if (serviceResult.isSuccess()) {
            hideProgress();
            switch (responseData.getCommunicationCode()) {
                case 127:
                    final WithingsUserListResponseData token = (WithingsUserListResponseData) responseData;
                    if(token.getStatus() == StatusWithingsUserList.STAT_SUCCESS){
                        // The list is shown only when more than one user comes back; the user then
                        // picks one, and onUserSelected sends the connect request.
                        if(token.getWithingsUserList().getWithingsUsers().length > 1 ){
                            withingsUsers = new WithingsUser[token.getWithingsUserList().getWithingsUsers().length];
                            withingsUsers = token.getWithingsUserList().getWithingsUsers();
                            UserListAdapter adapter = new UserListAdapter(InteractWithWithingsActivity.this,withingsUsers);
                            adapter.setCallback(this);
                            userList.setAdapter(adapter);
                            userListLayout.setVisibility(View.VISIBLE);
                            cancelListButton.setVisibility(View.VISIBLE);
                            overlay.setVisibility(View.VISIBLE);
                        }
                    }else {
                        String title = getString(R.string.app_name);
                        // On a failed status, the status's message resource is shown in a
                        // one-button dialog. alertDialog is kept in a field so that the button
                        // listener can dismiss it.
                        String msg = getString(token.getStatus().getMessage());
                        String btnTxt = getString(R.string.txt_ok);
                        alertDialog = new MessageDialog(InteractWithWithingsActivity.this, msg, btnTxt, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            }

                        }, 0L, 1);
                        alertDialog.show();
                    }
                    break;
                case 130:
                    final ConnectWithingsResponseData connectToken = (ConnectWithingsResponseData) responseData;
                    if(connectToken.getStatus() == StatusConnectWithings.STAT_SUCCESS){
                        // After a successful connect, cached vital stats are cleared and the
                        // screen switches to the unlink segment.
                        DatabaseResponseBuilder.clearVitalStats(InteractWithWithingsActivity.this);
                        showUnlinkSegment();
                    }else {
                        String title = getString(R.string.app_name);
                        String msg = getString(connectToken.getStatus().getMessage());
                        String btnTxt = getString(R.string.txt_ok);
                        alertDialog = new MessageDialog(InteractWithWithingsActivity.this, msg, btnTxt, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            }

                        }, 0L, 1);
                        alertDialog.show();
                    }
                    break;
                case 131:
                    final DisConnectWithingsResponseData disConnectToken = (DisConnectWithingsResponseData) responseData;
                    if(disConnectToken.getStatus() == StatusDisConnectWithings.STAT_SUCCESS){
                        // A successful disconnect also clears cached vital stats, then returns to
                        // the login segment, which looks up its views and sets their listeners
                        // again.
                        DatabaseResponseBuilder.clearVitalStats(InteractWithWithingsActivity.this);
                        showLinkSegment();
                    }else {
                        String title = getString(R.string.app_name);
                        String msg = getString(disConnectToken.getStatus().getMessage());
                        String btnTxt = getString(R.string.txt_ok);
                        alertDialog = new MessageDialog(InteractWithWithingsActivity.this, msg, btnTxt, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            }

                        }, 0L, 1);
                        alertDialog.show();
                    }
                    break;

            }
        }
    }

    /**
     * Assigned in onClick just before show, so the confirm and cancel listeners below can dismiss
     * it.
     */
    ConfirmDialog unlinkDialog;
    private RobotoEditText usernameInput;
    private RobotoEditText passwordInput;
    /**
     * Dismisses the confirmation, then sends the disconnect request with code 131, which
     * handleResponse treats as the disconnect reply.
     */
    private View.OnClickListener unlinkConfirmListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (unlinkDialog != null) {
                unlinkDialog.dismiss();
            }
            DisConnectWithingsRequestData requestData = new DisConnectWithingsRequestData(
                    RequestContext.DEFAULT,131, false);
            showProgress();
            sendRequest(requestData, InteractWithWithingsActivity.this);
        }
    };

    private View.OnClickListener unlinkCancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (unlinkDialog != null) {
                unlinkDialog.dismiss();
            }
        }

    };
}
