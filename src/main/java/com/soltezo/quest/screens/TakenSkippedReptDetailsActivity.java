/*
 * Shows a pager of taken/skipped reminder history with one page per key. The key is a medicine
 * code when the intent's reminder type is 1, or a date string when it is 2. onCreate reads the
 * type and the starting index from the intent extras, loads every key and then each key's
 * reminders from GazelleOpenDataHandler into remindersByKey, and shows the selected page. The
 * arrow buttons call moveToPrevious or moveToNext, which change position by one, retitle the page,
 * refill the one shared ReminderListAdapter and bind it into the switcher's hidden child before
 * sliding it in. Touches on the ViewSwitcher go to a GestureDetector with SwipeListener, and the
 * data handler is closed in onStop.
 */
package com.soltezo.quest.screens;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.soltezo.quest.adapters.ReminderListAdapter;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.MedCodeName;
import com.soltezo.quest.models.MedicalReminder;
import com.soltezo.quest.models.MedicalReminder;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TakenSkippedReptDetailsActivity extends GazelleActivity implements View.OnClickListener {

	private ViewSwitcher viewSwitcher;
	private ArrayList<MedCodeName> codeNames;
	private GazelleOpenDataHandler dataHandler;
	/**
	 * Maps each page key (a date string for type 2, a medicine code for type 1) to the ArrayList
	 * of MedicalReminder shown on that page. loadReminders fills it once in onCreate.
	 */
	private HashMap remindersByKey;
	private ReminderListAdapter adapter;
	/**
	 * Index of the page currently shown. It starts at the intent's selected index, and
	 * moveToPrevious and moveToNext keep it within 0..pageCount-1.
	 */
	private int position = 0;
	/**
	 * Number of pages, which is the count of code names or date keys; it is set in onCreate after
	 * loadKeys.
	 */
	int pageCount;
	/**
	 * Heading that bindPage writes into each page; it is reset from the key at position before
	 * every bind.
	 */
	private String title = "";
	GestureDetector gestureDetector;
	private View.OnTouchListener touchListener;
	private int selectedIndex = -1;
	// 1: pages grouped by medicine code, 2: pages grouped by date
	private int reminderType = 0;

	/**
	 * codeNames is created here so loadKeys can append to it, whereas loadKeys replaces dateKeys
	 * outright.
	 */
	public TakenSkippedReptDetailsActivity() {
		codeNames = new ArrayList<MedCodeName>();
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
	}

	/**
	 * Turns the page index into its key through dateKeys or codeNames and reads that key's list
	 * from remindersByKey. Returns null when the map or the key list is empty, when the key has no
	 * entry, or when reminderType is neither 1 nor 2. Example: type 2 with dateKeys [d0, d1] and
	 * nIndex 1 returns remindersByKey.get(d1).
	 */
	private ArrayList getRemindersAt(int nIndex) {
		ArrayList list = null;
		if (reminderType == 2) {
			if (remindersByKey != null && remindersByKey.size() > 0 && dateKeys != null && dateKeys.size() > 0) {
				String key = dateKeys.get(nIndex);
				list = (ArrayList) remindersByKey.get(key);
			}
		} else if (reminderType == 1) {
			if (remindersByKey != null && remindersByKey.size() > 0 && codeNames != null && codeNames.size() > 0) {
				String key = ((MedCodeName) codeNames.get(nIndex)).getCode();
				list = (ArrayList) remindersByKey.get(key);
			}
		}
		return list;
	}

	/**
	 * Writes the current title and the shared adapter into the given page view, then enables or
	 * disables the arrows by comparing position with pageCount.
	 */
	private void bindPage(View view) {
		view.findViewById(R.id.takenSkipReportDetailsList).setScrollContainer(false);
		((RobotoTextView) view.findViewById(R.id.takenSkipReptDetailTitle)).setText(title);
		((ListView) view.findViewById(R.id.takenSkipReportDetailsList)).setAdapter(adapter);

		// Example: with pageCount 3 and position 2 the right arrow is disabled and the left is
		// enabled; with a single page at position 0 both are disabled.
		if (position == (pageCount - 1)) {
			findViewById(R.id.reportDetailRightArrow).setEnabled(false);
		} else {
			findViewById(R.id.reportDetailRightArrow).setEnabled(true);
		}

		if (position == 0) {
			findViewById(R.id.reportDetailLeftArrow).setEnabled(false);
		} else {
			findViewById(R.id.reportDetailLeftArrow).setEnabled(true);
		}
	}

	/**
	 * One adapter is shared by all pages. It is created on first use and its reminders are
	 * replaced after that. A null or empty list creates it with null, or empties an existing
	 * adapter's reminders.
	 */
	private void showReminders(ArrayList list) {
		if (adapter == null) {
			if (list != null && list.size() > 0) {
				adapter = new ReminderListAdapter(this, list);
			} else {
				adapter = new ReminderListAdapter(this, null);
			}
			// The report type follows reminderType and display mode 3 is set on both paths, so a
			// new adapter and a reused one render the same way.
			setAdapterMode();
			adapter.setDisplayMode(3);

		} else {
			setAdapterMode();
			adapter.setDisplayMode(3);
			adapter.setReminders(list != null ? list : new ArrayList());
		}
	}

	/**
	 * Field initializers run before the constructor body wherever they are declared, so this list
	 * is empty until loadKeys replaces it with the handler's dates for type 2.
	 */
	private ArrayList<String> dateKeys = new ArrayList<String>();

	/**
	 * Fills the page keys for the current reminderType. It must run after reminderType is read and
	 * before loadReminders, pageCount and the title lookup, all of which index into these lists.
	 */
	private void loadKeys() {
		if (reminderType == 1) {
			ArrayList rNames = dataHandler.getAllRemindersName();
			for (Object rName : rNames) {
				MedCodeName medName = (MedCodeName) rName;
				codeNames.add(medName);
			}
		} else if (reminderType == 2) {
			dateKeys = dataHandler.getAllRemindersDate();
		}
	}

	/**
	 * Fetches each key's reminders in key order and stores them under that key, so page i shows
	 * the entry for key i.
	 */
	private void loadReminders() {
		ArrayList<MedicalReminder> reminders = new ArrayList<MedicalReminder>();
		if (reminderType == 2) {
			for (int i = 0; i < dateKeys.size(); i++) {
				reminders = dataHandler.getAllRemindersForDate(dateKeys.get(i));
				remindersByKey.put(dateKeys.get(i), reminders);
			}
		} else if (reminderType == 1) {
			for (int i = 0; i < codeNames.size(); i++) {
				reminders = dataHandler.getAllRemindersForCode(codeNames.get(i).getCode());
				ArrayList<MedicalReminder> validReminders = new ArrayList<MedicalReminder>();
				for (MedicalReminder reminder : reminders) {
					// On medicine-code pages, reminders whose action is SNOOZE or CREATED are
					// dropped; date pages keep every reminder the handler returns.
					if (!(MedicalReminder.Actions.SNOOZE.toString().equals(reminder.getReminderAction()) || MedicalReminder.Actions.CREATED.toString().equals(reminder.getReminderAction()))) {
						validReminders.add(reminder);
					}
				}
				remindersByKey.put(codeNames.get(i).getCode(), validReminders);
			}
		}

	}

	/**
	 * Passes reminderType through as the adapter's report type; any other type leaves the
	 * adapter's report type unchanged.
	 */
	private void setAdapterMode() {
		if (reminderType == 1) {
			adapter.setReportType(1);
		} else if (reminderType == 2) {
			adapter.setReportType(2);
		}
	}

	@Override
	public void onClick(View v) {
		// With zero or one page, arrow clicks do not navigate; both arrows are disabled instead.
		if (pageCount > 1) {

			// Each arrow is looked up again and compared, so one listener serves both buttons.
			if (v.equals(findViewById(R.id.reportDetailLeftArrow))) {
				moveToPrevious();
			} else if (v.equals(findViewById(R.id.reportDetailRightArrow))) {
				moveToNext();
			}

		} else {
			findViewById(R.id.reportDetailLeftArrow).setEnabled(false);
			findViewById(R.id.reportDetailRightArrow).setEnabled(false);
		}

	}

	final void moveToPrevious() {

		// Does nothing on the first page. Title and adapter are updated before bindPage, so the
		// switcher's hidden child already holds the new page's content when it slides in.
		if (position > 0) {
			position -= 1;
			if (reminderType == 2) {
				title = dateKeys.get(position);
			} else if (reminderType == 1) {
				title = ((MedCodeName) codeNames.get(position)).getMedName();
			}
			showReminders(getRemindersAt(position));
			bindPage(this.viewSwitcher.getNextView());

			// The incoming page starts one parent width to the left and slides to 0 while the
			// current page moves one width to the right. Both run for 500 ms with acceleration,
			// giving a backward slide.
			Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			inAnimation.setDuration(500);
			inAnimation.setInterpolator(new AccelerateInterpolator());
			this.viewSwitcher.setInAnimation(inAnimation);
			Animation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			outAnimation.setDuration(500);
			outAnimation.setInterpolator(new AccelerateInterpolator());
			this.viewSwitcher.setOutAnimation(outAnimation);
			// A ViewSwitcher holds two children, so showPrevious brings in the child just bound
			// through getNextView.
			this.viewSwitcher.showPrevious();
		}
	}

	final void moveToNext() {
		// Stops on the last page, index pageCount-1.
		if (position < (pageCount - 1)) {
			position += 1;
			if (reminderType == 2) {
				title = dateKeys.get(position);
			} else if (reminderType == 1) {
				title = ((MedCodeName) codeNames.get(position)).getMedName();
			}

			showReminders(getRemindersAt(position));
			bindPage(this.viewSwitcher.getNextView());

			// Mirror of moveToPrevious: the new page enters from one width to the right and the
			// old page leaves to the left.
			Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			inAnimation.setDuration(500);
			inAnimation.setInterpolator(new AccelerateInterpolator());
			this.viewSwitcher.setInAnimation(inAnimation);
			Animation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			outAnimation.setDuration(500);
			outAnimation.setInterpolator(new AccelerateInterpolator());
			this.viewSwitcher.setOutAnimation(outAnimation);
			this.viewSwitcher.showNext();
		}
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_takenskipped_report_details);
		setHeader(R.string.txt_taken_skipped_report, true, true, null);
		updateOfflineState(isOffline);
		this.viewSwitcher = (ViewSwitcher) findViewById(R.id.vsTakenSkipReptDetail);
		final ImageView leftButton = (ImageView) findViewById(R.id.reportDetailLeftArrow);
		final ImageView rightButton = (ImageView) findViewById(R.id.reportDetailRightArrow);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		// Created before loadKeys and loadReminders, which read all their data through it.
		dataHandler = new GazelleOpenDataHandler(this);
		remindersByKey = new HashMap();
		// Both extras are read without a null check, so getExtras() must return a bundle. A
		// missing type yields 0 from getInt, which matches neither type and leaves every key list
		// empty.
		reminderType = getIntent().getExtras().getInt("takenSkipReportReminderType");
		loadKeys();
		// This index also becomes position; a value of -1 skips the title lookup below.
		selectedIndex = getIntent().getExtras().getInt("takenSkipReportSelectedIndex");
		if (reminderType == 1) {
			if (codeNames != null && codeNames.size() > 0 && selectedIndex != -1) {
				title = ((MedCodeName) codeNames.get(selectedIndex)).getMedName();
			}
		} else if (reminderType == 2) {
			if (dateKeys != null && dateKeys.size() > 0 && selectedIndex != -1) {
				title = dateKeys.get(selectedIndex);
			}

		}
		// Runs only after loadKeys, because loadReminders iterates over the key lists.
		loadReminders();
		position = selectedIndex;
		if (reminderType == 1) {
			pageCount = codeNames.size();
		} else if (reminderType == 2) {
			pageCount = dateKeys.size();
		}

		// The first page is bound against the whole content view, so bindPage's lookups resolve to
		// the first view with each id found under the content root.
		showReminders(getRemindersAt(selectedIndex));
		bindPage(findViewById(android.R.id.content));
		// The detector's onTouchEvent result is returned from the touch listener, deciding whether
		// the switcher consumes the touch.
		gestureDetector = new GestureDetector(TakenSkippedReptDetailsActivity.this, new SwipeListener(TakenSkippedReptDetailsActivity.this));
		touchListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		this.viewSwitcher.setOnTouchListener(touchListener);

		// enlarge the arrows' touch areas by 50px on each side
		leftButton.post(new Runnable() {
			public void run() {
				Rect r = new Rect();
				leftButton.getHitRect(r);
				r.top -= 50;
				r.bottom += 50;
				r.left -= 50;
				r.right += 50;

				TouchDelegate touchDelegate = new TouchDelegate(r, leftButton);

				// The enlarged rect goes on the parent, because a TouchDelegate on a view forwards
				// touches landing in that rect to the delegate view.
				if (View.class.isInstance(leftButton.getParent())) {
					((View) leftButton.getParent()).setTouchDelegate(touchDelegate);
				}
			}
		});

		rightButton.post(new Runnable() {
			public void run() {
				Rect r = new Rect();
				rightButton.getHitRect(r);
				r.top -= 50;
				r.bottom += 50;
				r.left -= 50;
				r.right += 50;

				TouchDelegate touchDelegate = new TouchDelegate(r, rightButton);

				if (View.class.isInstance(rightButton.getParent())) {
					((View) rightButton.getParent()).setTouchDelegate(touchDelegate);
				}
			}
		});

	}

	@Override
	public void onStop() {
		super.onStop();
		// Paging only reads remindersByKey, which was filled in onCreate, so the handler is no
		// longer needed once loading is done.
		dataHandler.close();
	}

}
