package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The medical forms read as a user sees them in the host's 320x470 dp window (real text measurement):
 * vital statistics say which value is the weight, the systolic and the diastolic pressure, and the blood
 * group is not under its clear icon; Add medication's labels keep their words whole, its name field holds
 * what is typed, and its toggles have their words and are reached by dragging the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GazelleFormsJobsTest {

    private GazelleServer server;

    @Before
    public void start() throws Exception {
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** The words of the text view shown as the label of the field with this id. */
    static String labelOf(View v, int fieldId) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.getLabelFor() == fieldId) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = labelOf(((ViewGroup) v).getChildAt(i), fieldId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The words of the text views in the row that holds this control. */
    static String wordsBeside(View control) {
        StringBuilder out = new StringBuilder();
        ViewGroup row = (ViewGroup) control.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View c = row.getChildAt(i);
            if (c != control && c instanceof TextView) out.append(((TextView) c).getText());
        }
        return out.toString();
    }

    /** Each field shows the words of what goes in it. */
    static void assertHints(Activity screen, int[] ids, String... hints) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(hints[i], String.valueOf(((TextView) screen.findViewById(ids[i])).getHint()));
        }
    }

    /** The field's text is not covered by its icons or cut short. */
    static void assertFits(EditText field) {
        float text = field.getPaint().measureText(field.getText().toString());
        int room = field.getWidth() - field.getCompoundPaddingLeft() - field.getCompoundPaddingRight();
        assertTrue(field.getText() + ": " + text + " px in " + room, text <= room);
    }

    /** A finger drags the screen up by dp, starting near the bottom of the view. */
    static void dragUp(View v, int dp) {
        float x = v.getWidth() / 2f, from = v.getHeight() - 20, by = dp * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, from - by * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, from - by, 0));
        GazelleRun.settle();
    }

    /** The whole view shows inside the window. */
    static boolean onScreen(View v) {
        Rect shown = new Rect();
        return v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
    }

    /** The colour a control's background (a selector of plain shapes) paints in its present state. */
    static int fill(View v) {
        android.graphics.drawable.Drawable d = v.getBackground();
        if (d instanceof android.graphics.drawable.LayerDrawable) d = ((android.graphics.drawable.LayerDrawable) d).getDrawable(0);
        return ((android.graphics.drawable.GradientDrawable) d.getCurrent()).getColor().getDefaultColor();
    }

    /** The contrast ratio (1 to 21) of two colours. */
    static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        double[] c = {android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour)};
        for (int i = 0; i < 3; i++) c[i] = c[i] / 255 <= 0.03928 ? c[i] / 255 / 12.92 : Math.pow((c[i] / 255 + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** Of two choices, the chosen one looks unlike the other, and each one's word reads (contrast of 4.5 or more). */
    static void assertChosen(TextView chosen, TextView other) {
        assertTrue(chosen.isSelected() && !other.isSelected());
        assertFalse("the chosen one looks like the other", fill(chosen) == fill(other));
        for (TextView v : new TextView[] {chosen, other}) {
            int words = v.getText().length() > 0 ? v.getCurrentTextColor() : v.getCurrentHintTextColor();
            assertTrue(v.getText() + "" + v.getHint() + " hard to read", contrast(words, fill(v)) >= 4.5);
        }
    }

    private Activity medical() {
        return GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Medical information");
    }

    @Test
    public void vitalStatisticsSayWhichValueIsWhich() {
        Activity vitals = GazelleMedicalJobsTest.grid(medical(), 0);
        GazelleMedicalJobsTest.shows(vitals, "172");
        assertEquals("172.0", ((EditText) vitals.findViewById(R.id.valueWeight)).getText().toString());
        assertEquals("Weight (lb)", labelOf(vitals.getWindow().getDecorView(), R.id.valueWeight));
        assertEquals("Systolic (mmHg)", labelOf(vitals.getWindow().getDecorView(), R.id.value_systolic));
        assertEquals("Diastolic (mmHg)", labelOf(vitals.getWindow().getDecorView(), R.id.value_diastolic));
        assertEquals("Height", ((LabelWithEditTextView) vitals.findViewById(R.id.txtHeightValue)).getLabel());
        LabelWithEditTextView group = (LabelWithEditTextView) vitals.findViewById(R.id.value_bloodGroup);
        assertEquals("Blood group", group.getLabel());
        assertEquals("O+", group.getEditableText().toString());
        assertFits(group.getEditText());
    }

    @Test
    public void addMedicationLabelsFieldsAndTogglesRead() {
        Activity list = GazelleMedicalJobsTest.grid(medical(), 1);
        GazelleMedicalJobsTest.shows(list, "Lisinopril");
        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);

        int[] fields = {R.id.medicationName, R.id.quantityVal, R.id.strengthVal, R.id.startVal, R.id.endVal,
                R.id.frequencyVal, R.id.resultAssociatedVal, R.id.labelTimeLayout};
        for (int id : fields) {
            TextView label = (TextView) add.findViewById(id).findViewById(R.id.labelTV);
            assertEquals(label.getText() + " breaks", 1, label.getLineCount());
        }
        GazelleMedicalJobsTest.type(add, R.id.medicationName, "Metformin");
        assertFits(((LabelWithEditTextView) add.findViewById(R.id.medicationName)).getEditText());

        View share = add.findViewById(R.id.toggleshowOnLogin), reminder = add.findViewById(R.id.togglemedReminder);
        assertEquals("Share this medication", wordsBeside(share));
        assertEquals("Reminder", wordsBeside(reminder));
        assertFalse(onScreen(reminder));
        View form = add.findViewById(R.id.medScrollView);
        assertNotNull(form);
        dragUp(form, 200);
        assertTrue(onScreen(share) && onScreen(reminder));
    }
}
