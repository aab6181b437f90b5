package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.DTOAllergies;
import com.soltezo.quest.models.ref.AllergiesStaticRef;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.SyncAllergiesInfoRequestData;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Save handler: commits pending typed text, then sends only what changed compared with the
 * received list.
 */
final class EditAllergiesActivity$1 implements android.view.View.OnClickListener {
    final EditAllergiesActivity activity;

    EditAllergiesActivity$1(EditAllergiesActivity editallergiesactivity) {
        activity = editallergiesactivity;
    }

    @Override
    public final void onClick(View v) {
        // If any field's text is rejected, nothing is sent and that field keeps its error.
        if (!EditAllergiesActivity.validatePendingEntries(activity))
            return;
        final ArrayList updateCollection = new ArrayList();
        final List referenceList = AllergiesStaticRef.getAllergyInstance().getList();
        activity.setProgressMessage(activity.getResources().getString(R.string.txt_processing));
        activity.showProgress();
        Iterator iterator = activity.allergies.iterator();
        do {
            if (!iterator.hasNext())
                break;
            AllergyInfo allergyOne = (AllergyInfo) iterator.next();
            AllergyInfo oldAllergyInfo = EditAllergiesActivity.lookupAllergy(activity, allergyOne.getAllergenNameMappingId(), allergyOne.getAllergenCatagory());
            // Saved entries now switched off are sent as DELETE, and unsaved entries now switched
            // on are sent as ADD. Unchanged entries are left out, so an empty array is sent when
            // nothing changed.
            if (oldAllergyInfo != null) {
                if (!allergyOne.isStatus()) {
                    // A name equal to a reference allergy's name is replaced by that reference's
                    // mapping id before sending.
                    for (int h = 0; h < referenceList.size(); h++)
                        if (oldAllergyInfo.getAllergenName().equals(((RefAllergy) referenceList.get(h)).getAllergenName()))
                            oldAllergyInfo.setAllergenName(((RefAllergy) referenceList.get(h)).getAllergenNameMappingId());

                    oldAllergyInfo.setStatus(false);
                    oldAllergyInfo.setCurrentStatus(AllergyInfo.RefAllergyInfoStatus.DELETE);
                    oldAllergyInfo.setUpdateTimeStamp(System.currentTimeMillis());
                    updateCollection.add(oldAllergyInfo);
                }
            } else if (allergyOne.isStatus()) {
                for (int g = 0; g < referenceList.size(); g++)
                    if (allergyOne.getAllergenName().equals(((RefAllergy) referenceList.get(g)).getAllergenName()))
                        allergyOne.setAllergenName(((RefAllergy) referenceList.get(g)).getAllergenNameMappingId());

                allergyOne.setStatus(true);
                allergyOne.setCurrentStatus(AllergyInfo.RefAllergyInfoStatus.ADD);
                allergyOne.setUpdateTimeStamp(System.currentTimeMillis());
                updateCollection.add(allergyOne);
            }
        } while (true);
        // 120 is the code handleResponse looks for.
        SyncAllergiesInfoRequestData syncAllergyInfoData = new SyncAllergiesInfoRequestData(RequestContext.DEFAULT, 120, false);
        DTOAllergies dtoAllergies = new DTOAllergies();
        dtoAllergies.setLastSynchDate((new StringBuilder()).append(DateUtils2.getCurrentTime()).toString());
        dtoAllergies.setInfo((AllergyInfo[]) updateCollection.toArray(new AllergyInfo[updateCollection.size()]));
        syncAllergyInfoData.setDtoAllergies(dtoAllergies);
        activity.setProgressMessage(activity.getResources().getString(R.string.txt_processing));
        activity.showProgress();
        activity.sendRequest(syncAllergyInfoData, activity);
    }
}
