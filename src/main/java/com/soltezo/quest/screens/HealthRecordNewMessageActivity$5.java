package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.HealthRecordSendMessageRequestData;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

final class HealthRecordNewMessageActivity$5
  implements View.OnClickListener
{
  final HealthRecordNewMessageActivity activity;

  HealthRecordNewMessageActivity$5(HealthRecordNewMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Closes the unsaved-changes dialog before the send begins (none was shown when subject and
    // body were both filled).
    if (this.activity.unsavedDataDialog != null) {
      this.activity.unsavedDataDialog.dismiss();
    }
    // Code 166 is the case handleResponse uses to recognise this reply.
    HealthRecordSendMessageRequestData requestData = new HealthRecordSendMessageRequestData(RequestContext.DEFAULT, 166, false);
    String toStr = "";
    if ((this.activity.recipientViews != null) && (this.activity.recipientViews.size() > 0))
    {
      if ((this.activity.recipientAddresses != null) && (this.activity.recipientAddresses.size() > 0)) {
        // Cleared so the addresses match only the fields at this send.
        this.activity.recipientAddresses.clear();
      }
      for (int i = 0; i < this.activity.recipientViews.size(); i++) {
        // Blank fields are skipped.
        if ((((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString() != null) && (!((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim().equals("")))
        {
          if (i != -1 + this.activity.recipientViews.size()) {
            toStr = toStr + ((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim() + ",";
          } else {
            toStr = toStr + ((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim();
          }
          this.activity.recipientAddresses.add(((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim());
        }
      }
    }
    if (toStr.endsWith(",")) {
      toStr = toStr.substring(0, toStr.length() - 1);
    }
    requestData.setTo(toStr);
    requestData.setFrom(this.activity.messageFromEditText.getText() + "");
    requestData.setBcc(null);
    requestData.setCc(null);
    requestData.setSubject(this.activity.subjectEditText.getText() + "");
    // For a dependent, the body gets two blank lines and then "First Last", the on-behalf text and
    // the account or user name.
    if (HealthRecordMessageInboxActivity.isDependentView)
    {
      String sendingLine = "";
      if (!HealthRecordMessageInboxActivity.accountName.equals(""))
      {
        sendingLine = RegexPatterns.senderFirstName + " " + RegexPatterns.senderLastName +" " + this.activity.getResources().getString(R.string.txt_send_onbehalf) + " "+ HealthRecordMessageInboxActivity.accountName;
        sendingLine="\n\n"+sendingLine;
      }
      else
      {
        sendingLine = RegexPatterns.senderFirstName + " " + RegexPatterns.senderLastName +" " + this.activity.getResources().getString(R.string.txt_send_onbehalf) + " "+ HealthRecordMessageInboxActivity.currentUserName;
        sendingLine="\n\n"+sendingLine;
      }
      requestData.setMessageBody(this.activity.bodyEditText.getText() + sendingLine);
    }
    else
    {
      requestData.setMessageBody(this.activity.bodyEditText.getText() + "");
    }
    requestData.setAttachments(null);
    requestData.setUserName(HealthRecordMessageInboxActivity.currentUserName);
    requestData.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
    requestData.setPatientId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
    requestData.setEmail(null);
    requestData.setBbMainsId(0);
    requestData.setMimeMessageId(0);
    requestData.setFileName(null);
    requestData.setDependent(HealthRecordMessageInboxActivity.isDependentView);
    requestData.setAttachmentExists(false);
    requestData.setMessageDate(DateUtils2.getCurrentTime());
    // The request goes out before the progress indicator appears. handleResponse hides the
    // indicator on a successful result.
    this.activity.sendRequest(requestData, this.activity);
    this.activity.showProgress();
  }
}
