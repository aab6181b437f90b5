package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.requests.GazelleSecurityProfileRequestData;
import com.soltezo.quest.requests.SyncVitalStatisticsRequestData;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

/**
 * Grid click handler; positions must match the order of the label and icon arrays.
 */
final class OptionsActivity$3 implements android.widget.AdapterView.OnItemClickListener {

    final OptionsActivity activity;

    OptionsActivity$3(OptionsActivity optionsactivity)
    {
        activity = optionsactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Clears the selected state of the tapped row image.
        if(view != null && view.findViewById(R.id.gridRowImg) != null)
            view.findViewById(R.id.gridRowImg).setSelected(false);
        // Positions 0 and 5 work offline; the others do nothing while offline. Position 6 exists
        // only in the HIPAA menus.
        switch(i)
        {
        default:
            return;

        case 0:
            Intent intent = new Intent(activity, PersonalInformationActivity.class);
            // Result code 202 lets onActivityResult check the KBA status.
            activity.startActivityForResult(intent, 202);
            return;

        case 1:
            if(!OptionsActivity.isOffline)
            {
                Intent intent1 = new Intent(activity, ChangeLanguageActivity.class);
                activity.startActivityForResult(intent1, 200);
                return;
            }
            break;

        case 2:
            if(!OptionsActivity.isOffline)
            {
                Intent intent2 = new Intent(activity, ChangePasswordActivity.class);
                activity.startActivity(intent2);
                return;
            }
            break;

        case 3:
            if(!OptionsActivity.isOffline)
            {
                activity.showProgress();
                // Code 107 starts the two-request security question flow in handleResponse.
                GazelleSecurityProfileRequestData gazellesecurityprofilerequestdata = new GazelleSecurityProfileRequestData(RequestContext.DEFAULT, 107, false);
                gazellesecurityprofilerequestdata.getPatientId().setPatientProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
                activity.sendRequest(gazellesecurityprofilerequestdata, activity);
                return;
            }
            break;

        case 4:
            if(!OptionsActivity.isOffline)
            {
                VitalStatistics vitalstatistics = new VitalStatistics();
                vitalstatistics.setUpdateTimeStamp(null);
                // Sends an empty VitalStatistics with a null timestamp; the 134 response decides
                // whether Withings counts as linked.
                SyncVitalStatisticsRequestData syncvitalstatisticsrequestdata = new SyncVitalStatisticsRequestData(RequestContext.DEFAULT, 134, vitalstatistics, true);
                activity.showProgress();
                activity.sendRequest(syncvitalstatisticsrequestdata, activity);
                return;
            }
            break;

        case 5:
            Intent intent3 = new Intent(activity,GazelleInformationActivity.class);
            intent3.putExtra("inside_app", true);
            activity.startActivity(intent3);
            return;

        case 6:
            if(!OptionsActivity.isOffline)
            {
                if(activity.hipaaAccepted)
                {
                    Intent intent4 = new Intent(activity, RevokeHIPAAActivity.class);
                    // Revoke and authorize both return with 201, so onActivityResult stores the
                    // new status.
                    activity.startActivityForResult(intent4, 201);
                    return;
                } else
                {
                    Intent intent5 = new Intent(activity, PatientAuthorizationActivity.class);
                    intent5.putExtra("hipaa_alert_flow", true);
                    activity.startActivityForResult(intent5, 201);
                    return;
                }
            }
            break;
        }
    }
}
