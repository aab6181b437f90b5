package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.*;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GdataDbSmokeTest {
    @Test
    public void medicationsRoundTripThroughDb() throws Exception {
        GazelleApplication.getInstance().writeDeviceConfig("SK-test");
        GazelleApplication.getInstance().loadDeviceConfig();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertNotNull(GazelleDatabaseHelper.getDBHelperInstance(ctx));
        SyncMedicationsInfoResponseData resp = new ObjectMapper().readValue(
            "{\"responseHeader\":{\"responseCode\":\"200\"},\"medications\":{\"globalAction\":\"SyncAll\",\"lastSynchDate\":\"1\",\"alertInfo\":{\"actionType\":\"Add\",\"alert\":{\"alertEmail\":\"a@b.example\",\"notifyAfterHours\":4}},"
            + "\"medication\":[{\"actionType\":\"Add\",\"code\":\"M1\",\"medicationName\":\"Aspirin\",\"strength\":\"81 mg\",\"lastFillDate\":\"12/01/2026\",\"reminder\":{\"reminderIndicator\":true,\"days\":{\"everyday\":\"Everyday\"},\"times\":{\"time\":[\"08:00\",\"20:00\"]}}}]}}",
            SyncMedicationsInfoResponseData.class);
        java.lang.reflect.Method set = null;
        for (java.lang.reflect.Method m : DatabaseResponseBuilder.class.getMethods()) if (m.getName().equals("setSyncMedicationsInfoResponse")) set = m;
        System.out.println("setter: " + set);
        set.invoke(null, ctx, resp);
        BaseResponseData back = (BaseResponseData) DatabaseResponseBuilder.class.getMethod("getSyncMedicationsInfoResponse", android.content.Context.class,
            com.soltezo.quest.requests.BaseRequestData.class).invoke(null, ctx, new SyncMedicationsInfoRequestData(RequestContext.DEFAULT, 118, true));
        Medication med = ((SyncMedicationsInfoResponseData) back).getMedications().getMedication()[0];
        System.out.println("DB: " + med.getMedicationName() + " " + med.getStrength() + " times=" + java.util.Arrays.toString(med.getReminder().getTimes().getTime())
            + " alert=" + ((SyncMedicationsInfoResponseData) back).getMedications().getAlertInfo().getAlert().getAlertEmail());
        assertEquals("Aspirin", med.getMedicationName());
        GazelleOpenDataHandler open = new GazelleOpenDataHandler(ctx);
        com.soltezo.quest.util.MedicationReminderUtil.scheduleReminder(med, ctx, open);
        MedicalReminder r = new MedicalReminder(); r.setMedicationCode("M1"); r.setMedicationName("Aspirin"); r.setReminderTime("08:00"); r.setReminderDate(com.soltezo.quest.util.DateUtils2.getCurrentDate());
        open.insertReminder(r);
        System.out.println("open reminders: " + open.getOpenReminders().size() + " all for code: " + open.getAllRemindersForCode("M1").size());
        open.close();
    }
}
