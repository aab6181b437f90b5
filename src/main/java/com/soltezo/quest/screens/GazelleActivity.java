/*
 * Runs every screen's server traffic through one pipeline. sendRequest asks DbAsyncTask for a
 * stored answer when a request is DB-first and its code has a read query. A stored answer that
 * holds records goes straight to the listener; otherwise the request goes to sendRequestOnline.
 * There a screen's own answer passes through handleBackResponse, which writes most codes to the
 * local store and calls handleResponse once the write completes. Codes in flight sit in the static
 * activeRequestCodes list, added on send and removed as answers or errors arrive. The progress
 * dialog, offline flag and notification counts are static and shared by all screen instances.
 * setContentView must run before the header setters, and initFingerprint before
 * authenticateFingerprint.
 */
package com.soltezo.quest.screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import androidx.core.app.ActivityCompat;
import android.text.ClipboardManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.soltezo.quest.app.AppState;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.OverlayListener;
import com.soltezo.quest.custom.OverlayMenu;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.DbCallback;
import com.soltezo.quest.interfaces.IHeaderWithButtonListener;
import com.soltezo.quest.db.DbAsyncTask;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.events.AppEventListener;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.MedicationPictures;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.GazelleLogoutRequestData;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.GazelleLoginResponseData;
import com.soltezo.quest.responses.GazelleLogoutResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import com.soltezo.quest.responses.status.StatusLoginResponse;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.screens.listeners.ActivityListener;
import com.soltezo.quest.screens.listeners.AdapterCallback;
import com.soltezo.quest.screens.listeners.HeaderListener;
import com.soltezo.quest.screens.listeners.LabResultListener;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.IdleTimer;
import com.soltezo.quest.util.MedicationItem;
import com.soltezo.quest.util.RegexPatterns;
import com.soltezo.quest.util.SyncReceiver;
import com.talrovio.GazelleApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.HttpsURLConnection;

/**
 * Base class for the app's screens. It wraps each layout with an offline strip and an
 * input-blocking layer, and it manages the custom header and the progress dialog shared across
 * screens. It routes requests through the local database or the network, and it stores each
 * successful response before handing it to the screen's handleResponse. It also holds the fingerprint
 * cipher, and it saves and restores the clipboard when the app goes to and returns from the
 * background.
 */
public abstract class GazelleActivity extends Activity
        implements OverlayListener, ResponseListener, AppEventListener, HeaderListener,
        ActivityListener, LabResultListener {
    /**
     * Created once per process, by the first non-excluded screen's onCreate, and reset by
     * onUserInteraction on every screen.
     */
    public static IdleTimer idleTimer;
    /**
     * Points at the screen whose onCreate ran most recently, not necessarily the one in front.
     */
    public static Context currentContext;
    /**
     * Changed only by networkReceiver when connectivity actually flips; read by setContentView,
     * updateOfflineState and logout.
     */
    public static boolean isOffline = false;
    public static boolean isRefreshing = false;
    /**
     * Request-status numbers mapped to true once reported through updateRequestStatus; a
     * successful code 100 answer empties it.
     */
    public static HashMap requestStatusMap = new HashMap();
    /**
     * Read in onStart when the app returns from the background with a signed-in password: 1 or 2
     * opens the confirmation screen, and either way it goes back to -1.
     */
    public static int pendingPushType = -1;
    public static boolean hasWindowFocus = false;
    /**
     * Set by onBackPressed on any screen but the login screen, and cleared again by the next loss
     * of window focus.
     */
    public static boolean isLeavingApp = false;
    /**
     * True only while statuses 1 and 2 are both recorded in requestStatusMap; logout reads it when
     * offline to decide whether to purge the executor's queue.
     */
    public static boolean hasStaleRequests = false;
    /**
     * Holds one entry per send, so a code sent twice appears twice; removeRequestCode takes out
     * one entry per call.
     */
    static List activeRequestCodes = new ArrayList();
    /**
     * A single dialog shared by all screens; showProgress creates it with the calling screen as
     * its context, and hideProgress drops the reference so the next show builds a fresh one.
     */
    private static ProgressDialog progressDialog;
    /**
     * Static, so the header spinner state set on one screen is re-applied by onResume of whichever
     * screen shows next.
     */
    private static boolean progressVisible;
    /**
     * Request code to string resource for the progress text; sendRequestOnline looks a code up
     * here before running the request.
     */
    private static HashMap progressMessages = new HashMap();
    /**
     * Screens named here get no title bar and no custom header; every header, badge and
     * layout-lookup method checks this list first and does nothing for them.
     */
    private static ArrayList excludedActivityNames = new ArrayList();
    /**
     * Requested under code 101; onRequestPermissionsResult passes that code to the superclass, so
     * no callback here sees the outcome.
     */
    private static String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Requested under code 102, which also goes to the superclass in onRequestPermissionsResult.
     */
    private static String[] callPermissions = {"android.permission.CALL_PHONE"};
    /**
     * Requested under code 103; onRequestPermissionsResult expects exactly two results and judges
     * by the first, WRITE_EXTERNAL_STORAGE.
     */
    private static String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Requested under code 104; a single granted result reports success to permissionCallback.
     */
    private static String[] phonePermissions = {"android.permission.READ_PHONE_STATE"};
    /**
     * Requested under code 105 by initFingerprint, which clears permissionCallback first.
     */
    private static String[] fingerprintPermissions = {"android.permission.USE_FINGERPRINT"};
    /**
     * Called on every right-menu click, after the selection flips and before the overlay toggle is
     * queued.
     */
    AdapterCallback navigationListener;
    /**
     * Built by handleBack on the home screen; both confirmation listeners dismiss it before doing
     * anything else.
     */
    ConfirmDialog logoutDialog;
    /**
     * Set together with overlayLayout and overlayViews by attachOverlay; layoutListener returns
     * early until they exist.
     */
    ViewGroup overlayParent;
    LinearLayout overlayLayout;
    View[] overlayViews;
    /**
     * Non-null while a menu is attached to rootFrame, and the progressHandler toggle uses that to
     * choose between add and remove. removeOverlay leaves it set; onOverlayDismissed clears it.
     */
    OverlayMenu overlayMenu;
    /**
     * Created as AES/CBC/PKCS7Padding by initFingerprint and replaced by the cipher returned with
     * a successful fingerprint result.
     */
    Cipher cipher;
    /**
     * The screen that asked for the fingerprint check; it picks decrypt or encrypt mode and which
     * screen hears the outcome.
     */
    Activity topActivity;
    /**
     * Built only by setContentView(int); setContentView(View) leaves this and offlineLayout unset.
     */
    protected RobotoTextView offlineTextView;
    protected LinearLayout offlineLayout;
    /**
     * A screen's own request to look offline while the network is up; updateOfflineState stores
     * its argument here.
     */
    public boolean offlineRequested = false;
    /**
     * Reacts only to a real change: offline to online clears isOffline and isRefreshing, online to
     * offline sets isOffline. A reading that matches the current state does nothing.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isNetworkOnline = DateUtils2.isNetworkAvailable(context);
            if (GazelleActivity.isOffline && isNetworkOnline) {
                GazelleActivity.isOffline = false;
                isRefreshing = false;
                // Passing false also drops any offline look the screen asked for itself, so only
                // the network state decides the strip.
                updateOfflineState(false);
                // Screens rebuild their network-dependent views through onLoadData, keyed by their
                // simple class name.
                onLoadData(getClass().getSimpleName());
            } else if (!GazelleActivity.isOffline && !isNetworkOnline) {
                GazelleActivity.isOffline = true;
                updateOfflineState(false);
                // Same refresh as above, now showing the strip and disabling every blocked view.
                onLoadData(getClass().getSimpleName());
            }
        }
    };
    /**
     * View ids disabled while the screen is offline or has requested the offline look;
     * addBlockedView appends them, and setHeader adds the header's positive button.
     */
    protected ArrayList blockedViewIds = new ArrayList();
    /**
     * Application context taken in onCreate; initFingerprint checks permission against it and
     * onStart builds push intents with it.
     */
    public Context appContext;
    /**
     * Created with no looper argument, so it posts to the thread that constructs the activity;
     * onNotificationCountsChanged delays through it.
     */
    Handler handler = new Handler();
    /**
     * Dismisses the shared dialog but, unlike hideProgress, keeps the reference for reuse.
     */
    Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };
    /**
     * Set at the start of onDestroy; showProgress and hideProgress skip the dialog calls
     * afterwards so a finished window isn't touched.
     */
    private boolean isDestroyed;
    /**
     * Checked by showProgress before it shows the dialog.
     */
    private boolean canShowDialog = true;
    /**
     * Selection state of the header's right-menu button; each click flips it and setMenuSelected
     * mirrors it onto the view.
     */
    boolean isMenuSelected = false;
    /**
     * Non-null while an error dialog built by messageHandler is open; handleErrorResponse queues a
     * new error only when this is null or no longer showing.
     */
    MessageDialog messageDialog = null;
    /**
     * The wrapper built by setContentView; the overlay menu is added to and removed from it, so
     * toggling the menu needs setContentView to have run.
     */
    FrameLayout rootFrame = null;
    /**
     * Stays -1 until setHeader; refreshHeaderTitle re-reads this resource so the title follows a
     * language change.
     */
    private int headerTitleResId = -1;
    /**
     * Message 1 shows the progress dialog, 2 hides it, and 10 toggles the overlay menu; other
     * values are ignored.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showProgress();
                    break;
                case 2:
                    hideProgress();
                    break;
                case 10:
                    // Toggles the overlay menu: adds it over rootFrame, or drops any queued toggle and removes it.
                    if (overlayMenu == null) {
                        // The keyboard is closed before the menu is laid over the screen, and the
                        // menu gets the current notification counts.
                        DateUtils2.hideKeyboard(GazelleActivity.this);
                        overlayMenu = new OverlayMenu(GazelleActivity.this, getNotificationCounts());
                        rootFrame.addView(overlayMenu);
                        break;
                    }
                    removeMessages(10);
                    removeOverlay();
                    break;
            }
        }
    };

    /**
     * Shows the dialog by going through progressHandler instead of calling showProgress directly.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progressHandler.sendEmptyMessage(1);
        }
    };
    /**
     * Text for the next dialog; sendRequestOnline and setProgressMessage set it and nothing here
     * clears it, so a later request with no entry in progressMessages keeps the previous text.
     */
    private String progressMessage;
    /**
     * Result of requestWindowFeature in onCreate; when false the header setters and setContentView
     * skip all header work.
     */
    private boolean hasCustomHeader;
    private RobotoButton positiveButton;
    private LinearLayout positiveLayout;
    private LinearLayout paginationLayout;
    private ImageView previousButton;
    private ImageView nextButton;
    private RobotoTextView headerTextView;
    private RelativeLayout rightMenuLayout;
    private RobotoTextView notificationBadge;
    /**
     * Spinner inside the header; null on screens without the custom header, and setProgressVisible
     * does nothing there.
     */
    ProgressBar notificationProgress;
    /**
     * Kept so removeLayoutObserver can take layoutListener off the same observer it was added to.
     */
    private ViewTreeObserver layoutObserver;
    /**
     * The inflated screen layout; updateOfflineState pads its top so the offline strip doesn't
     * cover it.
     */
    private View contentView;
    /**
     * Left holding the last code updateMedicationPictures walked through.
     */
    private String currentMedicationCode;
    /**
     * A new receiver is registered on every onResume and unregistered in onPause.
     */
    private SyncReceiver syncReceiver;
    /**
     * One callback at a time: each storage or phone request replaces the previous one, and
     * initFingerprint clears it.
     */
    private ActivityCallback permissionCallback;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * onCreate points this at the language preferences and initFingerprint switches it to the
     * default preferences. The clipboard copy, IV and encrypted credential go to whichever file is
     * current at that moment.
     */
    private SharedPreferences preferences;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Hide the attached views while the soft keyboard takes up part of the screen
            if (GazelleActivity.this.overlayParent == null || GazelleActivity.this.overlayViews == null) {
                return;
            }
            View root = GazelleActivity.this.overlayParent.getRootView();
            // The keyboard counts as shown when the parent has lost more than a quarter of the
            // root height. With a 1920 px root, a 1100 px parent leaves 820, above 480, so the
            // views hide; an 1800 px parent leaves 120 and they stay visible.
            boolean keyboardShown = root.getHeight() - GazelleActivity.this.overlayParent.getHeight() > root.getHeight() / 4;
            for (View view : GazelleActivity.this.overlayViews) {
                if (view != null) {
                    view.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
                }
            }
            if (GazelleActivity.this.overlayLayout != null) {
                GazelleActivity.this.overlayLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
            }
        }
    };
    /**
     * Confirming logout dismisses the dialog first so it doesn't outlive the screen that logout
     * finishes.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logoutDialog.dismiss();
            logout();
        }
    };
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logoutDialog.dismiss();
        }
    };
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Cleared before building the text so the field holds only a dialog made by
                    // this message.
                    messageDialog = null;
                    String text = "";
                    // msg.obj is read as a String array, the form handleErrorResponse passes from
                    // ServiceResult.getMessage().
                    String[] messages = (String[]) msg.obj;

                    if (messages != null && messages.length > 0) {
                        if (messages.length > 1) {
                            // Blank parts are skipped and the rest joined with newlines. If none
                            // of the kept parts contains "_error_" or "error_msg", the joined text
                            // is replaced by the generic error. For example, {"Timeout", "Retry"}
                            // shows the generic text, while {"Timeout", "x error_msg"} shows both
                            // lines. An all-blank array also ends with the generic text.
                            boolean isErrorMessage = true;

                            for (int i = 0; i < messages.length; i++) {
                                String message = messages[i];
                                if (message != null && !message.trim().equals("")) {
                                    isErrorMessage = isErrorMessage && !message.contains("_error_")
                                            && !message.contains("error_msg");
                                    if (i > 0) text += "\n";
                                    text += message;
                                }
                            }

                            if (isErrorMessage) {
                                text = getString(com.talrovio.R.string.txt_error_generic);
                            }
                        } else {
                            // A lone message is used as it is; if it's blank, the check below
                            // shows nothing.
                            text = messages[0];
                        }
                    }
                    // No dialog is built for empty text, which leaves messageDialog null so the
                    // next error can be queued.
                    if (text != null && text.trim().length() > 0) {
                        messageDialog = new MessageDialog(GazelleActivity.this, getString(com.talrovio.R.string.error), text, com.talrovio.R.string.txt_ok, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Pressing OK frees the slot for the next error and also closes
                                // any progress dialog still open.
                                messageDialog = null;
                                hideProgress();
                            }
                        });
                        messageDialog.show();
                    }
                    break;
                // Clears the dialog slot and the progress dialog without showing anything.
                case 1:
                    messageDialog = null;
                    hideProgress();
                    break;
            }
        }
    };

    static {
        // Codes missing from this map get no text of their own; sendRequestOnline then leaves
        // progressMessage as it was.
        progressMessages.put(Integer.valueOf(100), Integer.valueOf(com.talrovio.R.string.txt_authenticating)); // Login
        progressMessages.put(Integer.valueOf(118), Integer.valueOf(com.talrovio.R.string.txt_processing)); // Sync Medications processing
        progressMessages.put(Integer.valueOf(120), Integer.valueOf(com.talrovio.R.string.txt_processing)); // Sync Allergies processing
        progressMessages.put(Integer.valueOf(113), Integer.valueOf(com.talrovio.R.string.txt_processing)); // Sync Children's Immunization processing
        progressMessages.put(Integer.valueOf(135), Integer.valueOf(com.talrovio.R.string.txt_processing)); // Sync Medical Conditions processing
        progressMessages.put(Integer.valueOf(127), Integer.valueOf(com.talrovio.R.string.txt_authenticating));
        progressMessages.put(Integer.valueOf(166), Integer.valueOf(com.talrovio.R.string.txt_sending));
        progressMessages.put(Integer.valueOf(154), Integer.valueOf(com.talrovio.R.string.txt_processing));
        progressMessages.put(Integer.valueOf(186), Integer.valueOf(com.talrovio.R.string.txt_processing));
        progressMessages.put(Integer.valueOf(187), Integer.valueOf(com.talrovio.R.string.txt_processing));

        // Matched by fully qualified class name against getClass().getName(), so a subclass of one
        // of these screens is not excluded.
        excludedActivityNames.add(GazelleLoginActivity.class.getName());
        excludedActivityNames.add(LabChartActivity.class.getName());
        excludedActivityNames.add(SplashActivity.class.getName());
    }

    /**
     * Turns one clip item into text. It tries the item's own text first, then the content behind
     * its URI read as text, then the URI string, then its intent as an intent-scheme URI, and
     * finally an empty string.
     */
    @SuppressLint("NewApi")
    private static CharSequence readClipboardText(Context context,
                                                  ClipData.Item themedItem) {

        FileInputStream instream;

        CharSequence text = themedItem.getText();

        if (text == null) {
            Uri uri = themedItem.getUri();

            if (uri != null) {

                instream = null;

                /*
                * Read the text behind the Uri as UTF-8. Errors while
                * reading must not crash the app.
                */

                try {
                    instream = context.getContentResolver()
                            .openTypedAssetFileDescriptor(
                                    uri,
                                    "text/*",
                                    null
                            )
                            .createInputStream();
                    InputStreamReader isr = new InputStreamReader(instream, "UTF-8");
                    StringBuilder builder = new StringBuilder(128);
                    // Characters are read in 8192-char chunks and appended until read reports no
                    // more.
                    char[] buffer = new char[8192];
                    int len;

                    while ((len = isr.read(buffer)) > 0)
                        builder.append(buffer, 0, len);

                    text = builder.toString();
                } catch (FileNotFoundException ignored) {
                } catch (IOException e) {
                    // A read error puts the exception text in place of the clip, so the URI
                    // fallback below does not apply.
                    text = e.toString();
                } finally {
                    try {
                        // Closed in finally so a failed read still releases the descriptor's
                        // stream; a close error is ignored.
                        if (instream != null) instream.close();
                    } catch (IOException ignored) {
                    }
                }

                if (text == null)
                /*
                * if the text behind the Uri couldn't be read, then
                * just return the Uri.
                */
                    text = uri.toString();
            } else {
                // An item with neither text nor URI is turned into its intent's URI form, or an
                // empty string when it has no intent.
                Intent intent = themedItem.getIntent();
                if (intent != null)
                    text = intent.toUri(Intent.URI_INTENT_SCHEME);
                else
                    text = "";
            }
        }

        return text;
    }

    /**
     * The loop's i++ runs only on continuing, so break leaves i at the match. For example, [118,
     * 100, 118] with code 118 removes index 0 and leaves [100, 118]. An absent code changes
     * nothing.
     */
    private static void removeRequestCode(int requestCode) {
        boolean found = false;
        int i = 0;
        for (Iterator iter = activeRequestCodes.iterator(); iter.hasNext(); i++) {
            Integer code = (Integer) iter.next();
            if (requestCode == code.intValue()) {
                found = true;
                break;
            }
        }
        if (found) {
            // The int argument selects the index overload of remove; passing the code itself would
            // remove whatever sits at that position.
            activeRequestCodes.remove(i);
        }
    }

    /**
     * Reports the shared dialog, so it is true while any screen's progress dialog is up.
     */
    protected static boolean isProgressShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Affects only a dialog that exists now. Back then cancels it but a touch outside doesn't;
     * after hideProgress the next dialog starts non-cancelable again.
     */
    protected static void setProgressCancelListener(DialogInterface.OnCancelListener listener) {
        if (progressDialog != null) {
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(listener);
        }
    }

    /**
     * Below API 11 the text clipboard is used, otherwise a plain-text ClipData labelled "message"
     * becomes the primary clip. Any exception yields false.
     */
    @SuppressLint("NewApi")
    private static boolean copyToClipboard(Context context, String string) {
        try {
            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(string);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("message", string);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the "questandroid" key already existed. A freshly generated key,
     * including one generated after deleting with recreate, or any exception, returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean ensureCipherKey(boolean recreate) {
        boolean fingerprintEnabled = false;

        try {
            // Deleting first makes containsAlias false, so the branch below generates a
            // replacement under the same alias.
            if (recreate) keyStore.deleteEntry("questandroid");

            // The key's block mode and padding (CBC, PKCS7) must match the "AES/CBC/PKCS7Padding"
            // transformation requested in initFingerprint, or cipher.init fails. The key requires
            // user authentication, so it can be used only after a fingerprint match.
            if (!keyStore.containsAlias("questandroid")) {
                // Create the keys if necessary
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                // Generate the key
                keyGenerator.init(new KeyGenParameterSpec.Builder("questandroid", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true).build());

                // The generated key lives in the Android keystore under the alias, where
                // initCipher fetches it.
                keyGenerator.generateKey();
            } else {
                // An existing key is reused, so a credential encrypted earlier stays decryptable.
                fingerprintEnabled = true;
            }
        } catch (Exception e) {
        }

        return fingerprintEnabled;
    }

    /**
     * Binds the cipher to the stored key for the given mode. Encryption lets the cipher choose a
     * fresh IV and saves it under "iv"; decryption restores that IV, so it needs an earlier
     * encrypt run with the same key.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher(int mode) {
        try {
            // The Android keystore loads with a null stream; it has no file to read.
            keyStore.load(null);

            SecretKey key = (SecretKey) keyStore.getKey("questandroid", null);

            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key);

                // Save IV
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
                // commit writes synchronously, so the IV is on disk before the fingerprint scan
                // starts.
                editor.commit();
            } else {
                byte[] iv = Base64.decode(preferences.getString("iv", ""), Base64.NO_WRAP);

                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                cipher.init(mode, key, ivParameterSpec);
            }

            return true;
        } catch (Exception e) {
            // This exception means the key can no longer be used, for instance after the enrolled
            // fingerprints change. A new key replaces it, but this call still returns false, and
            // the stored credential was encrypted with the deleted key.
            if (Build.VERSION.SDK_INT >= 23 && e instanceof KeyPermanentlyInvalidatedException) {
                ensureCipherKey(true);
            }

            return false;
        }
    }

    /**
     * Sizes in sp by title length: over 30 characters gives 14, 26 to 30 gives 16, and 25 or fewer
     * gives 19. A 28-character title gets 16.
     */
    private void updateHeaderTextSize() {
        if (headerTextView.getText().length() > 30) {
            this.headerTextView.setTextSize(14.0F);
        } else if (headerTextView.getText().length() > 25) {
            this.headerTextView.setTextSize(16.0F);
        } else {
            this.headerTextView.setTextSize(19.0F);
        }
    }

    /**
     * A null result does nothing. The TouchIdEnableActivity branch saves the enabled flag and then
     * finishes the screen running this code with RESULT_OK, which may differ from topActivity.
     */
    private void onFingerprintAuthSuccess(String result) {
        if (result != null) {
            if (topActivity instanceof TouchIdEnableActivity) {
                TouchIdEnableActivity activity = (TouchIdEnableActivity) topActivity;
                AppConfig.getInstance();
                AppConfig.setTouchIdEnabled(activity, true);
                setResult(RESULT_OK);
                finish();
            } else if (topActivity instanceof GazelleLoginActivity) {
                GazelleLoginActivity activity = (GazelleLoginActivity) topActivity;
                activity.loginWithTouchId();
            } else if (topActivity instanceof ChangePasswordActivity) {
                ChangePasswordActivity activity = (ChangePasswordActivity) topActivity;
                activity.storeTouchIdSetting(true);
            }
        }
    }

    /**
     * Wraps the current cipher for FingerprintManager; the cipher should already be initialized by
     * initCipher, as authenticateFingerprint arranges. A constructor failure returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean createFingerprintCrypto() {
        boolean fingerprintEnabled = false;

        try {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            fingerprintEnabled = true;
        } catch (Exception e) {
        }

        return fingerprintEnabled;
    }

    /**
     * The extended array has 11 slots and the normal one 10, going by the zeroed arrays logout
     * installs.
     */
    public static int[] getNotificationCounts() {
        if (RegexPatterns.extendedCountsEnabled)
            return RegexPatterns.extendedNotificationCounts;
        else return RegexPatterns.notificationCounts;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isFingerprintSupported() {
        // Returns false on every device, whatever the hardware.
        return false;
    }

    /**
     * Loads the Android keystore into keyStore; initFingerprint ignores the result, and
     * authenticateFingerprint later refuses to run while keyStore is null.
     */
    private boolean initKeyStore() {
        boolean success = false;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            success = true;
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            success = false;
        }

        return success;
    }

    /**
     * Clearing the field lets the next toggle create a new menu, and the header button is
     * deselected to match.
     */
    @Override
    public final void onOverlayDismissed() {
        overlayMenu = null;
        setMenuSelected(false);
    }

    /**
     * The drawable comes from the given context's resources; nextButton is the view setContentView
     * found, so this needs a screen with the custom header.
     */
    public final void setNextButtonIcon(int drawable, Context context) {
        nextButton.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    /**
     * Does nothing for excluded screens or without the custom header. Positive text wins over the
     * right menu: (title, true, true, "Save") hides the menu and shows the Save button.
     */
    public final void setHeader(int headerTextId, boolean backButtonEnable,
                                boolean rightButtonEnable, String positiveText) {
        if (!excludedActivityNames.contains(getClass().getName())) {
            if (hasCustomHeader) {

                // Looked up through the window so the title-bar views are found as well as the
                // content.
                headerTextView = getWindow().findViewById(com.talrovio.R.id.topHeader_txtViewHeader);
                if (headerTextView != null) {
                    // Remembered only when the view exists, so refreshHeaderTitle can re-read the
                    // title in a new language.
                    headerTitleResId = headerTextId;
                    headerTextView.setText(getString(headerTextId));
                    updateHeaderTextSize();
                }

                ImageButton backButton = getWindow().findViewById(com.talrovio.R.id.topHeader_imgBtnBack);

                if (backButton != null) {
                    // Posted because the button has no height until after layout; a 96 px button
                    // then gets a 24 px bottom margin.
                    backButton.post(new Runnable() {
                        public void run() {
                            int margin = (backButton.getHeight() / 4);
                            ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).setMargins(0, 0, 0, margin);
                        }
                    });

                    if (backButtonEnable) {
                        backButton.setVisibility(View.VISIBLE);
                        backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                    } else {
                        backButton.setVisibility(View.GONE);
                    }
                }

                if (rightMenuLayout != null) {
                    // Tested with length, while the positive button tests trimmed text, so "  "
                    // hides both the menu and the positive button.
                    if (rightButtonEnable && (positiveText == null || positiveText.length() == 0)) {
                        rightMenuLayout.setVisibility(View.VISIBLE);

                        rightMenuLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the selection, tells the screen's listener, and toggles the overlay once this click has returned.
                                isMenuSelected = !isMenuSelected;
                                setMenuSelected(isMenuSelected);
                                if (navigationListener != null)
                                    navigationListener.onCallback();
                                progressHandler.sendEmptyMessageDelayed(10, 1L);
                            }
                        });

                        // The badge is refreshed from the stored counts as soon as the menu button
                        // appears.
                        setNotificationCounts(getNotificationCounts());
                    } else {
                        rightMenuLayout.setVisibility(View.GONE);
                    }
                }

                if (positiveButton != null) {
                    if (positiveText == null || positiveText.trim().length() == 0) {
                        positiveButton.setVisibility(View.GONE);
                        positiveLayout.setVisibility(View.GONE);
                    } else {
                        positiveButton.setVisibility(View.VISIBLE);
                        positiveLayout.setVisibility(View.VISIBLE);
                        positiveButton.setText(positiveText);
                        // The positive button is disabled while offline. Each call appends the id
                        // again, and updateOfflineState gives every copy the same state.
                        addBlockedView(com.talrovio.R.id.rbtnHeaderPositive);
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public final void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
        String result = null;
        // The cipher returned with the result is the one the successful scan unlocked, so it
        // replaces the field before use.
        cipher = cryptoObject.getCipher();

        assert cryptoObject != null;

        if (topActivity instanceof GazelleLoginActivity) {
            // The login screen decrypts the credential saved by an earlier encrypt run; a missing
            // entry reads as the empty default.
            String encryptedString = preferences.getString("enc_user_cred", "");

            try {
                byte[] decodedList = Base64.decode(encryptedString, Base64.NO_WRAP);
                byte[] encryptedList = cipher.doFinal(decodedList);

                // new String uses the platform charset, matching getBytes on the encrypt side on
                // the same device.
                result = new String(encryptedList);

                // The decrypted password becomes the session password before the login screen is
                // told to sign in with it.
                GazelleApplication.getInstance().getUserSession().setPassword(result);
                onFingerprintAuthSuccess(result);
            } catch (Exception e) {
                // On failure the message stays in the local variable only; neither
                // onFingerprintAuthSuccess nor resetAuthScreen runs.
                result = e.getMessage();
            }
        } else {
            try {
                // Encrypts the current session password with the key and IV set up by initCipher
                // in encrypt mode.
                byte[] encryptedList = cipher.doFinal(GazelleApplication.getInstance().getUserSession().getPassword().getBytes());
                String encodedList = Base64.encodeToString(encryptedList, Base64.NO_WRAP);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("enc_user_cred", encodedList);
                // Stored base64 without line breaks so the login branch can decode it with the
                // same flag.
                editor.commit();

                // Only null-ness is checked downstream, so the byte array's string form serves as
                // a non-null success marker.
                onFingerprintAuthSuccess(encryptedList.toString());
            } catch (BadPaddingException | IllegalBlockSizeException e) {
            }
        }
    }

    public final void setPositiveButtonListener(View.OnClickListener listener) {
        // The listener is attached only while the button is visible, so call this after setHeader
        // or setHeaderWithTitle has shown it; an earlier call drops the listener.
        if (this.positiveButton != null && positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.setOnClickListener(listener);
        }
    }

    public final void attachOverlay(ViewGroup parent, LinearLayout overlayLayout, View... views) {
        // Stores the views the keyboard listener hides; removeLayoutObserver takes the listener
        // off again.
        overlayViews = views;
        overlayParent = parent;
        this.overlayLayout = overlayLayout;
        // The observer is taken from the parent at attach time and kept for removal.
        this.layoutObserver = overlayParent.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Reached for a screen's own requests through sendRequestOnline. On success most codes are
     * written by DbAsyncTask and handled from onWriteComplete; codes 100, 119, 134 and 178 and
     * unlisted codes are handled at once. On failure, code 132 is handled quietly and the rest go
     * to handleErrorResponse.
     */
    public final void handleBackResponse(ServiceResult result, BaseResponseData data) {
        DbCallback storeListener = new DbCallback() {
            @Override
            public void onReadComplete(int requestCode, BaseResponseData storedData) {
            }

            @Override
            public void onWriteComplete(int requestCode, BaseResponseData storedData) {
                // The response has been stored; release the request and hand it to the screen
                removeRequestCode(data.getCommunicationCode());
                GazelleApplication.getInstance();
                if (GazelleApplication.getEventListener() != null) {
                    GazelleApplication.getInstance();
                    // The event listener is the screen most recently created through onCreate;
                    // status 3 lands in requestStatusMap without touching statuses 1 and 2.
                    GazelleApplication.getEventListener().updateRequestStatus(3);
                }
                handleResponse(result, data);
            }
        };

        if (result == ServiceResult.SUCCESS) {
            DbAsyncTask dbAsyncTask = new DbAsyncTask(GazelleActivity.this, storeListener);

            switch (data.getCommunicationCode()) {
                case 100:
                    // Emptying the map and then recording status 3 leaves hasStaleRequests false,
                    // since statuses 1 and 2 are gone.
                    requestStatusMap.clear();
                    removeRequestCode(data.getCommunicationCode());
                    GazelleApplication.getInstance();
                    if (GazelleApplication.getEventListener() != null) {
                        GazelleApplication.getInstance();
                        GazelleApplication.getEventListener().updateRequestStatus(3);
                    }
                    GazelleActivity.this.handleResponse(result, data);
                    break;

                case 111:

                    GetPatientProfileResponseData responseData1 = (GetPatientProfileResponseData) data;

                    // Profile data is stored only when a login ID exists; otherwise the answer
                    // goes to the screen without being written.
                    if (GazelleApplication.getInstance() != null && GazelleApplication.getInstance().getUserSession() != null &&
                            GazelleApplication.getInstance().getUserSession().getLoginID() != null &&
                            GazelleApplication.getInstance().getUserSession().getLoginID().length() > 0) {
                        dbAsyncTask.execute("setPersonalInfo", responseData1);
                    } else
                        GazelleActivity.this.handleResponse(result, responseData1);
                    break;

                case 135: {
                    SyncMedicalConditionNotesInfoResponseData responseData;
                    responseData = (SyncMedicalConditionNotesInfoResponseData) data;
                    dbAsyncTask.execute("setMedicalConditionNotesInfoResponse", responseData);
                }
                break;

                case 137: {
                    SyncMedicalConditionResponseData responseData;
                    responseData = (SyncMedicalConditionResponseData) data;
                    dbAsyncTask.execute("setSyncMedConditionResponse", responseData);
                }
                break;

                case 136: {
                    SyncRefMedicalConditionResponseData responseData;
                    responseData = (SyncRefMedicalConditionResponseData) data;
                    dbAsyncTask.execute("setRefMedicalConditionResponse", responseData);
                }
                break;

                case 118: {
                    SyncMedicationsInfoResponseData responseData;
                    responseData = (SyncMedicationsInfoResponseData) data;
                    dbAsyncTask.execute("setSyncMedicationsInfoResponse", responseData);
                }
                break;

                case 129: {
                    SyncRefMedicationResponseData responseData;
                    responseData = (SyncRefMedicationResponseData) data;
                    dbAsyncTask.execute("setSyncRefMedicationResponse", responseData);
                }
                break;

                case 134: {
                    SyncVitalStatisticsResponseData responseData;
                    responseData = (SyncVitalStatisticsResponseData) data;

                    // Vital statistics are written directly on this thread, not through
                    // DbAsyncTask, and handled at once.
                    DatabaseResponseBuilder.setVitalStatisticsResponse(GazelleActivity.this, responseData.getVitalStatistics());

                    removeRequestCode(data.getCommunicationCode());
                    GazelleApplication.getInstance();
                    if (GazelleApplication.getEventListener() != null) {
                        GazelleApplication.getInstance();
                        GazelleApplication.getEventListener().updateRequestStatus(3);
                    }
                    GazelleActivity.this.handleResponse(result, data);

                }
                break;

                case 138: {
                    SyncMyLabResultResponseData responseData;
                    responseData = (SyncMyLabResultResponseData) data;
                    dbAsyncTask.execute("setMyLabResultResponse", responseData);
                }
                break;

                case 128: {
                    MedicationHistoryResponseData responseData;
                    responseData = (MedicationHistoryResponseData) data;
                    dbAsyncTask.execute("setMedicationHistoryResponse", responseData);
                }
                break;

                case 120: {
                    SyncAllergiesInfoResponseData responseData = (SyncAllergiesInfoResponseData) data;
                    dbAsyncTask.execute("setAllergiesInfoRespons", responseData);
                }
                break;
                case 121: {
                    SyncRefAllergyResponseData responseData = (SyncRefAllergyResponseData) data;
                    dbAsyncTask.execute("setSyncRefAllergyRespons", responseData);
                }
                break;

                case 113: {
                    SyncChildrenImmunizationInfoResponseData responseData = (SyncChildrenImmunizationInfoResponseData) data;
                    dbAsyncTask.execute("setSyncChildImmunization", responseData);
                }
                break;
                case 149: {
                    SyncStatesListResponseData responseData = (SyncStatesListResponseData) data;
                    dbAsyncTask.execute("setStateListResponse", responseData);
                }
                break;

                case 151:
                    SyncMedAnalytesResponseData analyteResponseData = (SyncMedAnalytesResponseData) data;
                    dbAsyncTask.execute("setSyncMedAnalytesResponse", analyteResponseData);
                    break;

                case 114: {
                    SyncImmunizationInfoResponseData responseData = (SyncImmunizationInfoResponseData) data;
                    dbAsyncTask.execute("setSyncImmunization", responseData);
                }
                break;

                case 132:
                    SingleMedicationPictureResponseData pictureResponseData = (SingleMedicationPictureResponseData) data;

                    try {
                        // Only the first picture in the answer is used; its image goes into the
                        // open-data store under its medication code.
                        if (pictureResponseData.getMedicationPicture().length > 0) {
                            String pictureStr = pictureResponseData.getMedicationPicture()[0].getPicture();
                            final GazelleOpenDataHandler gazelleOpenDataHandler = new GazelleOpenDataHandler(GazelleActivity.this);
                            gazelleOpenDataHandler.insertImage(pictureStr, pictureResponseData.getMedicationPicture()[0].getMedicationCode());
                            // Matching cached items are dropped so updateMedicationPictures won't
                            // request the same code again.
                            for (int i = 0; i < GazelleApplication.getInstance().getCachedItems().size(); i++) {
                                if (((MedicationItem) GazelleApplication.getInstance().getCachedItems().get(i)).getCode().equals(pictureResponseData.getMedicationPicture()[0].getMedicationCode())) {
                                    GazelleApplication.getInstance().getCachedItems().remove(i);
                                }
                            }
                            gazelleOpenDataHandler.close();
                            try {
                                // The cast succeeds only on the medication screen; elsewhere it
                                // throws and the exception is swallowed.
                                MedicationActivity medicationActivity = (MedicationActivity) GazelleActivity.this;
                                medicationActivity.refreshMedicationList();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // The picture answer is also written through DbAsyncTask, whose
                    // onWriteComplete finally calls handleResponse.
                    dbAsyncTask.execute("setSingleMedicationPictureResponse", pictureResponseData);
                    break;

                case 123: {
                    SyncRefImmunizationAndNotesInfoResponseData responseData = (SyncRefImmunizationAndNotesInfoResponseData) data;
                    dbAsyncTask.execute("setRefImmuneSeriesAndNotes", responseData);
                }
                break;

                case 161:
                    dbAsyncTask.execute("setHealthRecordListActivityMessageResponseData", (HealthRecordListActivityResponseData) data);
                    break;
                case 172:
                    dbAsyncTask.execute("setSyncHealthRecordContactResponseData", (HealthRecordSyncContactResponseData) data);
                    break;

                case 159:
                    dbAsyncTask.execute("setHealthRecordListInboxMessageResponseData", (HealthRecordListInboxMessageResponseData) data);
                    break;

                case 160:
                    dbAsyncTask.execute("setHealthRecordListSentMessageResponseData", (HealthRecordListSentMessageResponseData) data);
                    break;

                case 171:
                    dbAsyncTask.execute("setDependantResponse", (HealthRecordSyncDependentResponseData) data);
                    break;

                case 177:
                    SyncPharmacyResponseData pharmacyResponseData = (SyncPharmacyResponseData) data;
                    dbAsyncTask.execute("setPharmacyResponse", pharmacyResponseData);
                    break;

                case 176:
                    InsuranceDetailsResponseData insDetailsResponseData = (InsuranceDetailsResponseData) data;
                    dbAsyncTask.execute("setInsuranceResponse", insDetailsResponseData);
                    break;

                case 175:
                    PhysicianDetailsResponseData physicianDetailsResponseData = (PhysicianDetailsResponseData) data;
                    dbAsyncTask.execute("setPhysicianResponse", physicianDetailsResponseData);
                    break;

                case 179:
                    EmergencyContactsResponseData emergencyContactsResponseData = (EmergencyContactsResponseData) data;
                    dbAsyncTask.execute("setemergencyContactsResponse", emergencyContactsResponseData);
                    break;

                case 169:
                    HospitalDetailsResponseData hospitalDetailsResponseData = (HospitalDetailsResponseData) data;
                    dbAsyncTask.execute("setHospitalResponse", hospitalDetailsResponseData);
                    break;

                case 170:
                    HospitalizationDetailsResponse hospitalizationDetailsResponse = (HospitalizationDetailsResponse) data;
                    dbAsyncTask.execute("setHospitalizationResponse", hospitalizationDetailsResponse);
                    break;

                case 139:
                    ResultsHistoryResponseData resultsHistoryResponseData = (ResultsHistoryResponseData) data;
                    dbAsyncTask.execute("setResultsHistory", resultsHistoryResponseData);
                    break;

                case 140:
                    ConsumerTestDescriptionsResponse consumerTestDescriptionsResponse = (ConsumerTestDescriptionsResponse) data;
                    dbAsyncTask.execute("setConsumerTestDescription", consumerTestDescriptionsResponse);
                    break;

                case 181:
                    InsuranceReferenceInfoResponse insuranceRefInfoResponseData = (InsuranceReferenceInfoResponse) data;
                    dbAsyncTask.execute("setInsuranceRefInfoResponse", insuranceRefInfoResponseData);
                    break;

                case 178:
                    RegisterDeviceResponseData registerDeviceResponseData = (RegisterDeviceResponseData) data;
                    // The access and secret key ids go into the session before the device config
                    // is reloaded and saved.
                    if (registerDeviceResponseData != null && registerDeviceResponseData.getRegisterDeviceResponse() != null) {
                        GazelleApplication.getInstance().getUserSession().setAccessKey(registerDeviceResponseData.getRegisterDeviceResponse().getAccessKeyId());
                        GazelleApplication.getInstance().getUserSession().setSecretKey(registerDeviceResponseData.getRegisterDeviceResponse().getSecretKeyId());
                    }
                    GazelleApplication.getInstance().loadDeviceConfig();
                    GazelleApplication.getInstance().saveConfig();
                    new StringBuilder().append(GazelleApplication.getInstance().getUniqueDeviceId());
                    // With no unique device id yet, the config is written from the secret key id
                    // and reloaded.
                    if (GazelleApplication.getInstance().getUniqueDeviceId() == null || GazelleApplication.getInstance().getUniqueDeviceId().length() <= 0) {
                        GazelleApplication.getInstance().writeDeviceConfig(registerDeviceResponseData.getRegisterDeviceResponse().getSecretKeyId());
                        GazelleApplication.getInstance().loadDeviceConfig();
                    }
                    GazelleActivity.this.handleResponse(result, registerDeviceResponseData);
                    break;

                case 119:
                    // Personal data is cleared from the local store and the answer is handled
                    // without writing anything.
                    DatabaseResponseBuilder.clearPersonalData(this);
                    removeRequestCode(data.getCommunicationCode());
                    GazelleApplication.getInstance();
                    if (GazelleApplication.getEventListener() != null) {
                        GazelleApplication.getInstance();
                        GazelleApplication.getEventListener().updateRequestStatus(3);
                    }
                    GazelleActivity.this.handleResponse(result, data);
                    break;

                default:
                    // Codes with no storage rule skip the store and are handled at once.
                    removeRequestCode(data.getCommunicationCode());
                    GazelleApplication.getInstance();
                    if (GazelleApplication.getEventListener() != null) {
                        GazelleApplication.getInstance();
                        GazelleApplication.getEventListener().updateRequestStatus(3);
                    }
                    GazelleActivity.this.handleResponse(result, data);
                    break;
            }
        } else {
            removeRequestCode(data.getCommunicationCode());
            GazelleApplication.getInstance();
            if (GazelleApplication.getEventListener() != null) {
                GazelleApplication.getInstance();
                GazelleApplication.getEventListener().updateRequestStatus(3);
            }

            // A failed picture download shows no error; it hides progress and disconnects the
            // connections held in the selected items.
            if (data.getCommunicationCode() == 132) {
                hideProgress();
                for (int j = 0; j < GazelleApplication.getInstance().getSelectedItems().size(); j++) {
                    // Entries that aren't HTTPS connections throw on the cast, and the exception
                    // is swallowed.
                    try {
                        ((HttpsURLConnection) GazelleApplication.getInstance().getSelectedItems().get(j)).disconnect();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } else
                GazelleActivity.this.handleErrorResponse(result, data);
        }
    }


    public final void sendRequest(BaseRequestData requestData, ResponseListener listener) {
        // Recorded before either path, so the code is in the list whether the answer comes from
        // the store or the server.
        activeRequestCodes.add(Integer.valueOf(requestData.getRequestCode()));
        DbCallback cacheListener = new DbCallback() {
            @Override
            public void onWriteComplete(int requestCode, BaseResponseData storedData) {
            }

            @Override
            public void onReadComplete(int requestCode, BaseResponseData cachedData) {
                // Use the stored records when there are some, otherwise ask the server
                if (cachedData != null && hasRecords(cachedData, 3)) {
                    // The stored answer takes the request's code so handlers dispatch on it as
                    // they would on a server answer.
                    cachedData.setCommunicationCode(requestCode);
                    markAnswered(cachedData);
                    // This path skips handleBackResponse, so a stored answer is not written back
                    // to the store.
                    listener.handleResponse(ServiceResult.SUCCESS, cachedData);
                } else {
                    // An empty or missing stored answer falls back to the network.
                    sendRequestOnline(requestData, listener);
                }
            }
        };
        // The extra null some queries pass goes to DbAsyncTask as a further parameter.
        if (requestData.isDBFirst()) {
            DbAsyncTask dbAsyncTask = new DbAsyncTask(GazelleActivity.this, cacheListener);
            switch (requestData.getRequestCode()) {

                case 111:
                    dbAsyncTask.execute("getPersonalInfo", requestData);
                    break;

                case 177:
                    dbAsyncTask.execute("getPharmacyResponse", requestData, null);
                    break;

                case 176:
                    dbAsyncTask.execute("getInsuranceDetailsResponse", requestData, null);
                    break;

                case 175:
                    dbAsyncTask.execute("getPhysicianDetailsResponse", requestData, null);
                    break;

                case 179:
                    dbAsyncTask.execute("getEmergencyContactsResponse", requestData, null);
                    break;

                case 169:
                    dbAsyncTask.execute("getHospitalDetailsResponse", requestData, null);
                    break;

                case 170:
                    dbAsyncTask.execute("getHospitalizationDetailsResponse", requestData, null);
                    break;

                case 139:
                    dbAsyncTask.execute("getResultsHistory", requestData);
                    break;

                case 140:
                    dbAsyncTask.execute("getConsumerTestDescription", requestData);
                    break;

                case 181:
                    dbAsyncTask.execute("getInsuranceRefInfoResponse", requestData);
                    break;


                case 178:
                    // Either the plain or the encrypted config file triggers a config load before
                    // the device registration is read.
                    File configTxTFile = new File(getFilesDir().getPath() + "/config.txt");
                    File encryptedFile = new File(getFilesDir().getPath() + "/config.txt.enc");
                    if (configTxTFile.exists() || encryptedFile.exists())
                        GazelleApplication.getInstance().loadConfig();
                    dbAsyncTask.execute("getRegisterDeviceResponse", requestData);
                    break;

                case 120:
                    dbAsyncTask.execute("getAllergiesInfoRespons", requestData, null);
                    break;

                case 113:
                    dbAsyncTask.execute("getSyncChildImmunization", requestData, null);
                    break;

                case 121:
                    dbAsyncTask.execute("getSyncRefAllergyRespons", requestData);
                    break;

                case 114:
                    dbAsyncTask.execute("getSyncImmunization", requestData, null);
                    break;

                case 137:
                    dbAsyncTask.execute("getSyncMedicalConditionResponse", requestData, null);
                    break;

                case 135:
                    dbAsyncTask.execute("getMedicalConditionNotesInfoResponse", requestData, null);
                    break;

                case 136:
                    dbAsyncTask.execute("getRefMedicalConditionResponse", requestData);
                    break;

                case 128:
                    dbAsyncTask.execute("getMedicationHistoryResponse", requestData);
                    break;

                case 118:
                    dbAsyncTask.execute("getSyncMedicationsInfoResponse", requestData, null);
                    break;

                case 129:
                    dbAsyncTask.execute("getSyncRefMedicationResponse", requestData);
                    break;

                case 123:
                    dbAsyncTask.execute("getRefImmuneSeriesAndNotes", requestData);
                    break;

                case 171:
                    dbAsyncTask.execute("getDependantResponse", requestData, null);
                    break;

                case 172:
                    dbAsyncTask.execute("getSyncHealthRecordContactResponse", requestData);
                    break;

                case 159:
                    dbAsyncTask.execute("getHealthRecordListInboxMessageResponse", requestData);
                    break;

                case 160:
                    dbAsyncTask.execute("getHealthRecordListSentMessageResponse", requestData);
                    break;

                case 161:
                    dbAsyncTask.execute("getHealthRecordListActivityMessageResponse", requestData, null);
                    break;

                case 132:
                    dbAsyncTask.execute("getSingleMedicationPictureResponse", requestData);
                    break;

                case 151:
                    dbAsyncTask.execute("getSyncMedAnalytesResponse", requestData);
                    break;

                case 134:
                    dbAsyncTask.execute("getVitalStatisticsResponse", requestData);
                    break;

                case 138:
                    dbAsyncTask.execute("getMyLabResultResponse", requestData);
                    break;

                case 149:
                    dbAsyncTask.execute("getStateListResponse", requestData);
                    break;

                case 148:
                    dbAsyncTask.execute("getConnectPhysicianAccessCodeResponseData", requestData);
                    break;

                // A DB-first request whose code has no case here is neither read nor sent.
                default:
                    break;
            }
        } else
            sendRequestOnline(requestData, listener);
    }

    /**
     * Whether a response read from the local store holds any record: a non-empty array or list in it,
     * looked for through its getters down to the given depth. An empty store answer goes to the server.
     */
    private static boolean hasRecords(Object value, int depth) {
        // Depth falls by one per getter, so from 3 a response reaches a wrapper (2), its array
        // (1), and the array's entries, which hasData checks at depth 0.
        if (value == null || depth < 0) return false;
        if (value.getClass().isArray() || value instanceof java.util.Collection) {
            // a list holds records when one of its entries holds some data
            Object[] entries = value instanceof java.util.Collection ? ((java.util.Collection) value).toArray()
                    : value instanceof Object[] ? (Object[]) value : new Object[]{java.lang.reflect.Array.getLength(value) > 0 ? "" : null};
            for (Object entry : entries) {
                // Entries from outside the app's packages, such as strings or numbers, count as
                // soon as they are non-null; app model entries must hold data.
                if (entry != null && (!entry.getClass().getName().startsWith("com.soltezo.quest.") || hasData(entry, depth - 1))) return true;
            }
            return false;
        }
        // Outside arrays and lists, only app model objects are searched; a bare string or number
        // at this level is not a record.
        if (!value.getClass().getName().startsWith("com.soltezo.quest.")) return false;
        for (java.lang.reflect.Method getter : value.getClass().getMethods()) {
            // Header and status getters and BaseResponseData's own getters are skipped, so a
            // filled-in header can't make an empty answer look full.
            if (getter.getParameterTypes().length != 0 || !getter.getName().startsWith("get")
                    || getter.getDeclaringClass() == Object.class || getter.getDeclaringClass() == BaseResponseData.class
                    || getter.getName().equals("getResponseHeader") || getter.getName().equals("getStatus")) continue;
            try {
                if (hasRecords(getter.invoke(value), depth - 1)) return true;
            } catch (Exception e) {
                // a getter that can't be read counts as empty
            }
        }
        return false;
    }

    /** Whether a stored record has any text of its own or records below it. */
    private static boolean hasData(Object record, int depth) {
        // Every public no-argument getter is scanned, including inherited ones other than
        // getClass.
        for (java.lang.reflect.Method getter : record.getClass().getMethods()) {
            if (getter.getParameterTypes().length != 0 || !getter.getName().startsWith("get")
                    || getter.getDeclaringClass() == Object.class) continue;
            try {
                Object field = getter.invoke(record);
                // Any non-empty string makes the record count: a name of "Aspirin" does, while an
                // empty name with an empty list doesn't.
                if (field instanceof String && ((String) field).length() > 0) return true;
                // Nested arrays and lists are searched at the same depth; nested single objects
                // are not followed.
                if (field != null && (field.getClass().isArray() || field instanceof java.util.Collection) && hasRecords(field, depth)) return true;
            } catch (Exception e) {
                // a getter that can't be read counts as empty
            }
        }
        return false;
    }

    /**
     * A response read from the local store carries no service header (or an empty one); it gets the success code its
     * header type uses ("0" for ResponseHeader, "200" for WebPHRResponseHeader; the other one for a response
     * that reads its type's code as no answer), so the screen reads it as it reads a fresh answer.
     */
    private static void markAnswered(BaseResponseData data) {
        for (java.lang.reflect.Method setter : data.getClass().getMethods()) {
            // Only a one-argument setResponseHeader qualifies; a response without one is left as
            // it is.
            if (!setter.getName().equals("setResponseHeader") || setter.getParameterTypes().length != 1) continue;
            try {
                java.lang.reflect.Method getter = data.getClass().getMethod("getResponseHeader");
                Class<?> headerType = setter.getParameterTypes()[0];
                Object current = getter.invoke(data);
                // A header that already carries a response code is left untouched.
                if (current != null && headerType.getMethod("getResponseCode").invoke(current) != null) return;
                // The header type needs a public no-argument constructor; without one the
                // exception leaves the response with no new header.
                Object header = headerType.newInstance();
                Object unanswered = data.getStatus();
                String code = headerType.getSimpleName().equals("ResponseHeader") ? "0" : "200";
                headerType.getMethod("setResponseCode", String.class).invoke(header, code);
                setter.invoke(data, header);
                // a response that reads that code as no answer either takes the other one
                if (data.getStatus() == unanswered) headerType.getMethod("setResponseCode", String.class)
                        .invoke(header, code.equals("0") ? "200" : "0");
            } catch (Exception e) {
                // a response without a settable header keeps none
            }
            // Only the first qualifying setter is tried.
            return;
        }
    }

    public final void requestStoragePermission(ActivityCallback listener) {
        this.permissionCallback = listener;

        // The rationale check doesn't change the request: both branches ask for the same pair
        // under code 103.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            ActivityCompat.requestPermissions(GazelleActivity.this, storagePermissions, 103);
        else
            ActivityCompat.requestPermissions(this, storagePermissions, 103);
    }

    public final void setNavigationListener(AdapterCallback listener) {
        // The listener runs on every right-menu click.
        this.navigationListener = listener;
    }

    /**
     * The header's positive button reports to the listener's onButtonClicked.
     */
    public final void setNavigationListener(final IHeaderWithButtonListener listener) {
        // Goes through setPositiveButtonListener, so it only takes effect while the positive
        // button is visible.
        setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClicked();
            }
        });
    }

    /**
     * Shows the header's positive button for "visible" and hides it for anything else.
     */
    public void setHeaderButtonVisibility(String btnVisibility) {
        // Compared ignoring case; null or any other word hides the button and its layout.
        int visibility = "visible".equalsIgnoreCase(btnVisibility) ? View.VISIBLE : View.GONE;
        if (positiveButton != null) positiveButton.setVisibility(visibility);
        if (positiveLayout != null) positiveLayout.setVisibility(visibility);
    }

    /**
     * Records whether the user has access to the lab results (an accepted access code).
     */
    public final void setAccessGranted(boolean granted) {
        // The flag is static, so every screen sees the same access state.
        RegexPatterns.accessCodeAccepted = granted;
    }

    @Override
    public void refreshHeaderTitle(String headerTitle) {
        // The argument is ignored. The title is re-read from the resource id setHeader saved, so a
        // plain-text title set after setHeader is replaced by that resource title here.
        if (headerTitleResId != -1) {
            int titleResId = headerTitleResId;
            if (headerTextView != null) {
                headerTextView.setText(titleResId);
                updateHeaderTextSize();
            }
        }
    }

    public final void setHeaderWithTitle(String headerText, boolean rightButtonEnable,
                                         String positiveText) {
        if (!excludedActivityNames.contains(getClass().getName())) {
            if (hasCustomHeader) {

                headerTextView = getWindow().findViewById(com.talrovio.R.id.topHeader_txtViewHeader);
                if (headerTextView != null) {
                    // Plain text isn't recorded in headerTitleResId, so a language refresh won't
                    // rewrite it unless setHeader ran earlier.
                    headerTextView.setText(headerText);
                    updateHeaderTextSize();
                }

                ImageButton backButton = getWindow().findViewById(com.talrovio.R.id.topHeader_imgBtnBack);

                if (backButton != null) {
                    backButton.post(new Runnable() {
                        public void run() {
                            int margin = (backButton.getHeight() / 4);
                            ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).setMargins(0, 0, 0, margin);
                        }
                    });

                    // This form always shows the back button.
                    backButton.setVisibility(View.VISIBLE);
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }

                if (rightMenuLayout != null) {
                    if (rightButtonEnable && (positiveText == null || positiveText.length() == 0)) {
                        rightMenuLayout.setVisibility(View.VISIBLE);

                        rightMenuLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the selection, tells the screen's listener, and toggles the overlay once this click has returned.
                                isMenuSelected = !isMenuSelected;
                                setMenuSelected(isMenuSelected);
                                if (navigationListener != null)
                                    navigationListener.onCallback();
                                progressHandler.sendEmptyMessageDelayed(10, 1L);
                            }
                        });

                        setNotificationCounts(getNotificationCounts());
                    } else {
                        rightMenuLayout.setVisibility(View.GONE);
                    }
                }


                if (positiveButton != null) {
                    if (positiveText == null || positiveText.trim().length() == 0) {
                        positiveButton.setVisibility(View.GONE);
                        positiveLayout.setVisibility(View.GONE);
                    } else {
                        positiveButton.setVisibility(View.VISIBLE);
                        positiveLayout.setVisibility(View.VISIBLE);
                        positiveButton.setText(positiveText);
                        addBlockedView(com.talrovio.R.id.rbtnHeaderPositive);
                    }
                }
            }
        }
    }

    @Override
    public void updateMedicationPictures(ArrayList pictureKeys) {

        // First queues every new key as a pending item, skipping codes already cached. With cached
        // [A] and keys [A, B], B is added.
        for (Object key : pictureKeys) {
            String pictureKey = (String) key;
            boolean alreadyQueued = false;
            Iterator cachedIterator = GazelleApplication.getInstance().getCachedItems().iterator();
            while (cachedIterator.hasNext()) {
                MedicationItem item = (MedicationItem) cachedIterator.next();
                if (item.getCode().equals(pictureKey)) {
                    alreadyQueued = true;
                    break;
                }
            }
            if (!alreadyQueued) {
                MedicationItem item = new MedicationItem();
                item.setCode(pictureKey);

                item.markPending();

                GazelleApplication.getInstance().getCachedItems().add(item);
            }
        }

        // Then one picture request goes out for every cached item, including ones queued earlier;
        // with [A, B], requests for A and B are sent.
        for (int i = 0; i < GazelleApplication.getInstance().getCachedItems().size(); i++) {
            String code = ((MedicationItem) GazelleApplication.getInstance().getCachedItems().get(i)).getCode();
            currentMedicationCode = code;
            RequestIdentification requestIdentification = new RequestIdentification();

            MedicationPictures medicationPictures = new MedicationPictures();
            medicationPictures.setDownloadIndicator(true);

            MedicationPicture[] pictures = {
                    new MedicationPicture()
            };
            pictures[0].setActionType("Add");
            pictures[0].setMedicationCode(code);
            // Each request is stamped with the current time.
            pictures[0].setUpdateTimeStamp(DateUtils2.getCurrentTime());
            medicationPictures.setMedicationPicture(pictures);

            SingleMedicationPictureRequestData medicationPictureEntryRequestData =
                    new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132, true);
            medicationPictureEntryRequestData.setRequestIdentification(requestIdentification);
            medicationPictureEntryRequestData.setMedicationPictures(medicationPictures);
            // This screen is the listener, so answers go through handleBackResponse code 132,
            // which removes the item from the cache.
            GazelleActivity.this.sendRequest(medicationPictureEntryRequestData, GazelleActivity.this);
        }
    }

    public final void setNotificationCounts(int[] notificationCounts) {
        // The counts are stored in whichever array is active, so getNotificationCounts returns
        // them to later screens and the overlay menu.
        if (RegexPatterns.extendedCountsEnabled) {
            RegexPatterns.extendedNotificationCounts = notificationCounts;
            if (!excludedActivityNames.contains(getClass().getName())) {
                int total = 0;

                // The badge shows the sum of all slots; {0, 3, 0, 8, 0...} gives 11.
                for (int i = 0; i < RegexPatterns.extendedNotificationCounts.length; i++) {
                    total += RegexPatterns.extendedNotificationCounts[i];
                }

                // Found lazily from the window when setContentView didn't set it.
                if (notificationBadge == null) {
                    notificationBadge = getWindow().findViewById(com.talrovio.R.id.topHeader_new_notifications);
                }
                notificationBadge.setVisibility(View.GONE);
                // The badge shows only for a positive total; zero hides it and clears its text.
                if (total > 0) {

                    notificationBadge.setVisibility(View.VISIBLE);
                    notificationBadge.setText(String.valueOf(total));

                } else {
                    notificationBadge.setVisibility(View.GONE);
                    notificationBadge.setText("");
                }
                // Totals above 9, like 11, need two digits and get the wider background.
                if (total > 9)
                    notificationBadge.setBackgroundResource(com.talrovio.R.drawable.icon_reminder_bg_ex);
                else
                    notificationBadge.setBackgroundResource(com.talrovio.R.drawable.icon_reminder_bg);
            }
        } else {
            RegexPatterns.notificationCounts = notificationCounts;
            if (!excludedActivityNames.contains(getClass().getName())) {
                int total = 0;

                for (int i = 0; i < RegexPatterns.notificationCounts.length; i++) {
                    total += RegexPatterns.notificationCounts[i];
                }

                if (notificationBadge == null) {
                    notificationBadge = getWindow().findViewById(com.talrovio.R.id.topHeader_new_notifications);
                }
                notificationBadge.setVisibility(View.GONE);
                if (total > 0) {

                    notificationBadge.setVisibility(View.VISIBLE);
                    notificationBadge.setText(String.valueOf(total));

                } else {
                    notificationBadge.setVisibility(View.GONE);
                    notificationBadge.setText("");
                }
                if (total > 9)
                    notificationBadge.setBackgroundResource(com.talrovio.R.drawable.icon_reminder_bg_ex);
                else
                    notificationBadge.setBackgroundResource(com.talrovio.R.drawable.icon_reminder_bg);
            }
        }
    }

    public final void setPreviousButtonIcon(int drawable, Context context) {
        // Same precondition as setNextButtonIcon: previousButton comes from setContentView on a
        // screen with the custom header.
        previousButton.setImageDrawable(context.getResources().getDrawable(drawable));
    }

    public final void setPreviousButtonListener(View.OnClickListener listener) {
        // Attached only while the button is visible, the same rule as the positive and next
        // buttons.
        if (this.previousButton != null && previousButton.getVisibility() == View.VISIBLE) {
            previousButton.setOnClickListener(listener);
        }
    }

    public final void sendRequestOnline(BaseRequestData requestData, ResponseListener listener) {

        // Without a network no request is sent. An empty response carrying the request code and a
        // null status is reported as a network error, the code is released and status 3 recorded.
        if (!DateUtils2.isNetworkAvailable(GazelleActivity.this)) {

            hideProgress();
            BaseResponseData responseData = new BaseResponseData() {
                @Override
                public com.soltezo.quest.responses.status.Status getStatus() {
                    return null;
                }
            };
            responseData.setCommunicationCode(requestData.getRequestCode());
            // The error result is given code -1 and the network-unavailable text.
            GazelleActivity.this.handleErrorResponse(new ServiceResult(-1, getString(com.talrovio.R.string.txt_network_not_available)), responseData);

            removeRequestCode(requestData.getRequestCode());

            GazelleApplication.getInstance();
            if (GazelleApplication.getEventListener() != null) {
                GazelleApplication.getInstance();
                GazelleApplication.getEventListener().updateRequestStatus(3);
            }

        } else {

            // A matching code sets the dialog text; no match leaves progressMessage as it was.
            Iterator iter = progressMessages.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                if (key.intValue() == requestData.getRequestCode()) {
                    progressMessage = getString(((Integer) progressMessages.get(key)).intValue());
                }
            }
            RequestExecutor requestExecutor = new RequestExecutor();
            // A screen's answers go through its store step (handleBackResponse) before its handleResponse
            requestExecutor.execute(requestData, !(listener instanceof GazelleActivity) ? listener : new ResponseListener() {
                @Override
                public void handleResponse(ServiceResult result, BaseResponseData data) {
                    ((GazelleActivity) listener).handleBackResponse(result, data);
                }
            });
        }
    }

    public final void requestPhonePermission(ActivityCallback listener) {
        this.permissionCallback = listener;

        // The rationale result is not used; the phone-state permission is requested under code 104
        // either way.
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
        ActivityCompat.requestPermissions(GazelleActivity.this, phonePermissions, 104);
    }

    public final void setProgressMessage(String message) {
        // Used by the next showProgress; it stays until changed again.
        progressMessage = message;
    }

    public final void setProgressVisible(boolean isVisible) {
        // Nothing is recorded on screens without the header spinner, so the static flag keeps its
        // last value there.
        if (notificationProgress != null) {
            progressVisible = isVisible;
            notificationProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onNotificationCountsChanged(final int[] notifications) {
        // Applied half a second later through handler, using the array passed in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GazelleActivity.this.setNotificationCounts(notifications);
            }
        }, 500L);
    }

    @Override
    public void onSummaryCountsChanged(int[] counts) {
        // Summary and unread counts update the badge the same way as notification counts.
        onNotificationCountsChanged(counts);
    }

    @Override
    public void onUnreadCountsChanged(int[] counts) {
        onNotificationCountsChanged(counts);
    }

    /**
     * A language chosen on the language screen is applied to every registered screen.
     */
    @Override
    public void onLanguageChanged(String language) {
        applyLanguage(language);
    }

    /**
     * Switches the resources to the language and re-reads the header title in it.
     */
    public void applyLanguage(String code) {
        // The locale changes first so the resource lookup in refreshHeaderTitle returns the new
        // language; the null argument is ignored there.
        DateUtils2.setAppLanguage(this, code);
        refreshHeaderTitle(null);
    }

    /**
     * Called once the signed-in user's first name is known; screens that greet the user override it.
     */
    public void onHeaderReady(String firstName) {
    }

    /**
     * Hides the offline strip without changing the offline state.
     */
    public void hideOfflineDialog() {
        // Only the text strip hides; the padding and blocking layer stay, and the next
        // updateOfflineState can show the strip again.
        if (offlineTextView != null) {
            offlineTextView.setVisibility(View.GONE);
        }
    }

    public void handleBack() {
        // The keyboard closes first, then an open menu closes. Other screens finish, while the
        // home screen asks before logging out.
        DateUtils2.hideKeyboard(this);

        if (overlayMenu != null && overlayMenu.getVisibility() == View.VISIBLE) {
            removeOverlay();
        } else if (!(this instanceof HomeActivity)) {
            finish();
        } else {
            logoutDialog = new ConfirmDialog(GazelleActivity.this, getString(com.talrovio.R.string.app_name),
                    getString(com.talrovio.R.string.txt_logout_confirm), getString(com.talrovio.R.string.txt_ok),
                    getString(com.talrovio.R.string.txt_cancel), confirmClickListener, cancelClickListener);
            logoutDialog.show();
        }
    }

    public final void setNextButtonListener(View.OnClickListener listener) {
        if (this.nextButton != null && nextButton.getVisibility() == View.VISIBLE) {
            this.nextButton.setOnClickListener(listener);
        }
    }

    public void handleErrorResponse(ServiceResult result, BaseResponseData response) {
        // Every error records status 3 before being handled.
        GazelleApplication.getInstance();
        if (GazelleApplication.getEventListener() != null) {
            GazelleApplication.getInstance();
            GazelleApplication.getEventListener().updateRequestStatus(3);
        }

        Message message = new Message();
        // Login errors go to the session hooks instead of a dialog. Result code 2 counts as a
        // checked session and 5 as expired. A login response with no header counts as failed, a
        // server-down status counts as checked, and any other login status calls no hook.
        if (response.getCommunicationCode() == 100) {
            if (2 == result.getCode()) {
                onSessionChecked(true);
            } else if (5 == result.getCode()) {
                onSessionExpired();
            } else if (response instanceof GazelleLoginResponseData) {
                GazelleLoginResponseData loginResponse = (GazelleLoginResponseData) response;
                if (loginResponse == null || loginResponse.getResponseHeader() == null)
                    onSessionChecked(false);
                else if (StatusLoginResponse.SERVER_DOWN == loginResponse.getStatus())
                    onSessionChecked(true);
            } else {
                onSessionChecked(false);
            }
        } else {
            // Other errors close the progress dialog and queue message 0 with the result's
            // messages.
            hideProgress();
            message.what = 0;
            message.obj = result.getMessage();
            if (!isFinishing()) {
                // A new dialog is queued only when none is held or the held one has closed, so
                // errors don't stack.
                if (messageDialog != null && !messageDialog.isShowing()) {
                    messageHandler.sendMessage(message);
                } else if (messageDialog == null)
                    messageHandler.sendMessage(message);
            }
        }
    }

    /**
     * Ends with only the title, back button and pagination arrows showing. The right menu is set
     * up with its listener and badge, then hidden.
     */
    public final void setHeaderText(String headerText) {
        if (!excludedActivityNames.contains(getClass().getName())) {
            if (hasCustomHeader) {
                headerTextView = getWindow().findViewById(com.talrovio.R.id.topHeader_txtViewHeader);
                if (headerTextView != null) {
                    headerTextView.setText(headerText);
                    updateHeaderTextSize();
                }

                ImageButton backButton = getWindow().findViewById(com.talrovio.R.id.topHeader_imgBtnBack);

                if (backButton != null) {

                    backButton.post(new Runnable() {
                        public void run() {
                            int margin = (backButton.getHeight() / 4);
                            ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).setMargins(0, 0, 0, margin);
                        }
                    });

                    backButton.setVisibility(View.VISIBLE);
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }

                if (rightMenuLayout != null) {
                    rightMenuLayout.setVisibility(View.VISIBLE);

                    rightMenuLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the selection, tells the screen's listener, and toggles the overlay once this click has returned.
                            isMenuSelected = !isMenuSelected;
                            setMenuSelected(isMenuSelected);
                            if (navigationListener != null)
                                navigationListener.onCallback();
                            progressHandler.sendEmptyMessageDelayed(10, 1L);
                        }
                    });

                    setNotificationCounts(getNotificationCounts());
                }

                if (positiveButton != null) {
                    positiveButton.setVisibility(View.GONE);
                    positiveLayout.setVisibility(View.GONE);
                }

                rightMenuLayout.setVisibility(View.GONE);
                positiveLayout.setVisibility(View.GONE);
                paginationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setMenuSelected(boolean menuSelected) {
        // The view's selected state follows the flag; nothing changes on screens without the right
        // menu.
        isMenuSelected = menuSelected;

        if (rightMenuLayout != null) {
            if (isMenuSelected) {
                rightMenuLayout.setSelected(true);
            } else {
                rightMenuLayout.setSelected(false);
            }
        }
    }

    public final void setPositiveEnabled(boolean enabled) {
        // The button is looked up on each call; the next updateOfflineState can override this
        // state.
        findViewById(com.talrovio.R.id.rbtnHeaderPositive).setEnabled(enabled);

        if (enabled) {
            ((RobotoButton) findViewById(com.talrovio.R.id.rbtnHeaderPositive)).setTextColor(getResources().getColor(com.talrovio.R.color.white));
        } else {
            ((RobotoButton) findViewById(com.talrovio.R.id.rbtnHeaderPositive)).setTextColor(getResources().getColor(com.talrovio.R.color.save_btn_disabled_font));
        }
    }

    public final void showProgress() {
        // The dialog is created with this screen as its context only when no shared one exists,
        // and is never cancelable at creation.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }

        // Without a specific message the generic loading text is used.
        if (progressMessage != null) {
            progressDialog.setMessage(progressMessage);
        } else {
            progressDialog.setMessage(getString(com.talrovio.R.string.txt_loading));
        }

        // Showing is skipped if the dialog is already up, after onDestroy, or when canShowDialog
        // is false. An exception from show is swallowed.
        if (!progressDialog.isShowing() && canShowDialog && !isDestroyed) {
            DateUtils2.hideKeyboard(this);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    protected final void updateOfflineState(boolean requested) {
        offlineRequested = requested;

        // The login screen never shows the strip. Elsewhere it shows when offline or requested,
        // and the content is padded by the strip height minus 10 px: a strip of 150 px gives 140
        // px.
        if (!isOffline && !offlineRequested || this instanceof GazelleLoginActivity) {
            contentView.setPadding(0, 0, 0, 0);
            offlineTextView.setVisibility(View.GONE);
        } else {
            int orientationValue = (getResources().getDimensionPixelSize(com.talrovio.R.dimen.activities_ninetyninepixels));
            contentView.setPadding(0, (orientationValue - 10), 0, 0);
            offlineTextView.setVisibility(View.VISIBLE);
        }

        // The blocking layer appears only while offline or requested and only on a screen with the
        // header's positive button, which is also greyed and disabled.
        if (offlineRequested || isOffline) {
            if (findViewById(com.talrovio.R.id.rbtnHeaderPositive) != null) {
                ((RobotoButton) findViewById(com.talrovio.R.id.rbtnHeaderPositive)).setTextColor(getResources().getColor(com.talrovio.R.color.save_btn_disabled_font));
                findViewById(com.talrovio.R.id.rbtnHeaderPositive).setEnabled(false);
                offlineLayout.setVisibility(View.VISIBLE);
            } else {
                offlineLayout.setVisibility(View.GONE);
            }
        } else {
            offlineLayout.setVisibility(View.GONE);
            if (findViewById(com.talrovio.R.id.rbtnHeaderPositive) != null) {
                findViewById(com.talrovio.R.id.rbtnHeaderPositive).setEnabled(true);
                ((RobotoButton) findViewById(com.talrovio.R.id.rbtnHeaderPositive)).setTextColor(getResources().getColor(com.talrovio.R.color.white));
            }
        }

        // Each blocked view that exists on this screen is disabled while offline or requested and
        // enabled otherwise.
        for (Iterator<Integer> itr = this.blockedViewIds.iterator(); itr.hasNext(); ) {
            final int id = itr.next();

            if (findViewById(id) != null && findViewById(id) instanceof View)
                findViewById(id).setEnabled(!(offlineRequested | isOffline));

        }
    }

    /**
     * Called after the offline state changed, so screens rebuild what depends on it (their grids).
     */
    public void onLoadData(String tag) {
    }

    protected final void addBlockedView(int id) {
        // Duplicates are allowed; updateOfflineState treats each copy the same.
        blockedViewIds.add(Integer.valueOf(id));
    }

    /**
     * Hook called by handleErrorResponse for login-code errors; the base does nothing.
     */
    protected void onSessionChecked(boolean success) {
    }

    public void hideProgress() {
        try {
            // The dialog is dismissed only if showing and this screen isn't destroyed, but the
            // reference is always dropped, so the next showProgress creates one for its own
            // screen.
            if (progressDialog != null && progressDialog.isShowing() && !isDestroyed) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void updateRequestStatus(int requestCode) {
        // Recording 1 and then 2 makes hasStaleRequests true; status 3 alone leaves it as computed
        // from 1 and 2.
        requestStatusMap.remove(Integer.valueOf(requestCode));
        requestStatusMap.put(requestCode, true);
        boolean firstDone = requestStatusMap.get(Integer.valueOf(1)) != null ? ((Boolean) requestStatusMap.get(Integer.valueOf(1))).booleanValue() : false;
        boolean secondDone = requestStatusMap.get(Integer.valueOf(2)) != null ? ((Boolean) requestStatusMap.get(Integer.valueOf(2))).booleanValue() : false;

        hasStaleRequests = firstDone && secondDone;
    }


    public final void hideProgressForced() {
        // Same as hideProgress but swallows exceptions without touching them.
        try {
            if (progressDialog != null && progressDialog.isShowing() && !isDestroyed) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
        }
    }

    public final void removeOverlay() {
        if (overlayMenu != null) {
            // The menu is detached and told it was removed; overlayMenu stays set until
            // onOverlayDismissed.
            rootFrame.removeView(overlayMenu);
            overlayMenu.onRemoved();

            rootFrame.invalidate();
        }
    }

    public final void removeLayoutObserver() {
        // An observer from an earlier layout pass can be dead, and using a dead observer throws,
        // so it is checked first.
        if (layoutObserver != null && layoutObserver.isAlive()) {
            layoutObserver.removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public final void logout() {
        // The dialog is shown through progressHandler so it appears after this call returns.
        progressHandler.post(new Runnable() {
            public void run() {
                GazelleActivity.this.showProgress();
            }
        });

        // Offline, no logout request is sent; with stale requests the executor's queue is purged
        // and cleared and its workers stopped, with any error ignored.
        if (isOffline) {
            GazelleApplication.getInstance().getExecutorService().prestartAllCoreThreads();
            if (hasStaleRequests) {
                // Purge threads
                try {
                    GazelleApplication.getInstance().getExecutorService().purge();
                    GazelleApplication.getInstance().getExecutorService().getQueue().clear();
                    GazelleApplication.getInstance().getExecutorService().shutdownNow();
                    GazelleApplication.getInstance().getExecutorService().prestartAllCoreThreads();
                } catch (Exception ex) {
                }
            }
        } else {
            GazelleApplication.getInstance().getExecutorService().prestartAllCoreThreads();
            // The request reads the patient profile id, so it is built before clearSession below
            // wipes the session.
            GazelleActivity.this.sendRequest(
                    new GazelleLogoutRequestData(RequestContext.DEFAULT,
                            117, GazelleApplication.getInstance().getUserSession().getPatientProfileID(), false), new ResponseListener() {
                        @Override
                        public void handleResponse(ServiceResult result, BaseResponseData data) {
                            // The answer goes to this listener, not a screen, so it is not stored;
                            // it only releases the code.
                            removeRequestCode(data.getCommunicationCode());
                        }
                    });
        }

        // Counts are zeroed in whichever array is active so the next session starts with an empty
        // badge.
        if (RegexPatterns.extendedCountsEnabled) {
            RegexPatterns.extendedNotificationCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        } else {
            RegexPatterns.notificationCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }
        GazelleApplication.getInstance().clearSession();

        Intent intent = new Intent(this, GazelleLoginActivity.class);
        // CLEAR_TOP finishes screens above an existing login screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    /**
     * Hook called when a login-code error carries result code 5; the base does nothing.
     */
    protected void onSessionExpired() {
    }

    public final void startIdleTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 60000L);
    }

    public final boolean hasLocationPermission() {
        // Both coarse and fine location must be granted.
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onBackPressed() {
        // An open menu closes first. Otherwise handleBack runs, and leaving is flagged on every
        // screen but the login screen.
        if (overlayMenu != null && overlayMenu.getVisibility() == View.VISIBLE) {
            removeOverlay();
        } else {
            handleBack();

            if (!(this instanceof GazelleLoginActivity))
                isLeavingApp = true;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        // requestWindowFeature below must run before setContentView, which is why the title choice
        // is made here.
        super.onCreate(icicle);

        appContext = getApplicationContext();
        currentContext = this;
        // Only "es" is kept; any other stored value, or none, gives English.
        preferences = getSharedPreferences("language", 32768);
        String lang = preferences.getString("key_language", "").equals("es") ? "es" : "en";

        FlurryAgent.onPageView();
        String activityName = null;
        try {
            // Analytics event names drop "Gazelle" and replace "Activity" with "Screen":
            // GazelleLoginActivity becomes LoginScreen and MedicationActivity becomes
            // MedicationScreen.
            activityName = this.getClass().getSimpleName().replace("Gazelle", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        FlurryAgent.logEvent(activityName.replace("Activity", "Screen"));

        // Removing before adding keeps this screen registered once with the application.
        GazelleApplication.getInstance().removeListener(this);
        DateUtils2.setAppLanguage(this, lang);
        GazelleApplication.getInstance().addListener(this);

        if (!excludedActivityNames.contains(GazelleActivity.this.getClass().getName())) {
            hasCustomHeader = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            GazelleApplication.getInstance();
            // Non-excluded screens become the app-wide event listener, so the most recently
            // created one receives updateRequestStatus calls.
            GazelleApplication.setEventListener(this);

            // The idle timer is created once, with the first such screen as its context.
            if (idleTimer == null)
                idleTimer = new IdleTimer(this);
        } else
            hasCustomHeader = requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so dialog calls made during teardown are skipped.
        isDestroyed = true;
        super.onDestroy();
        GazelleApplication.getInstance().removeListener(this);
    }

    @Override
    protected void onPause() {
        AppState.onActivityPaused();

        try {
            // Unregistering a receiver that isn't registered throws; the exception is caught and
            // the field cleared.
            unregisterReceiver(syncReceiver);
        } catch (Exception e) {
            syncReceiver = null;
            e.getMessage();
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 103 needs two results and judges by the first; 104 and 105 need one granted result.
        // Other codes go to the superclass.
        if (requestCode == 103) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                permissionCallback.onPermissionGranted();
            else
                permissionCallback.onPermissionDenied();
        } else if (requestCode == 104) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                permissionCallback.onPermissionGranted();
            else
                permissionCallback.onPermissionDenied();
        } else if (requestCode == 105) {
            // The fingerprint request clears the callback, so there may be nobody to notify
            if (permissionCallback != null) {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onPermissionGranted();
                } else
                    permissionCallback.onPermissionDenied();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        AppState.onActivityResumed();

        super.onResume();

        // The header spinner is restored from the static flag, which another screen may have set.
        if (notificationProgress != null) {
            if (progressVisible)
                notificationProgress.setVisibility(View.VISIBLE);
            else
                notificationProgress.setVisibility(View.GONE);
        }

        // Only screens whose right menu is visible are pushed onto the application's screen list.
        if (rightMenuLayout != null && rightMenuLayout.getVisibility() == View.VISIBLE) {
            GazelleApplication.getInstance().pushScreen(this);
        }

        DateUtils2.hideKeyboard(this);

        // A new receiver for the image-sync action is registered on every resume; onPause
        // unregisters it.
        IntentFilter intentFilter = new IntentFilter("com.soltezo.quest.sync.IMAGE_SYNC_INTENT");
        syncReceiver = new SyncReceiver(this);
        registerReceiver(syncReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences envPreferences = getSharedPreferences(
                "environment_selection",
                32768);

        // Without a stored choice the default environment is assumed; matching it, ignoring case,
        // uses the production analytics key and anything else uses the test key.
        String environment = envPreferences.getString("selected_env_key", "https://services.example/");
        if (environment != null && environment.length() > 0 && environment.equalsIgnoreCase("https://services.example/")) {
            FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PRODUCTION");
        } else {
            FlurryAgent.onStartSession(this, "FLURRY_API_KEY_TEST");
        }
        // Runs only when the app was in the background and a session password exists; push types 1
        // and 2 open the same confirmation screen.
        if (AppState.isInBackground() &&
                GazelleApplication.getInstance().getUserSession() != null &&
                GazelleApplication.getInstance().getUserSession().getPassword() != null &&
                GazelleApplication.getInstance().getUserSession().getPassword().length() > 0) {
            GazelleApplication.getInstance().loadConfig();
            if (pendingPushType == 1) {
                Intent notificationIntent = new Intent(appContext, GazelleConfirmationActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("push_notification", true);
                notificationIntent.putExtra("message", RegexPatterns.pushMessage);
                startActivity(notificationIntent);
            } else if (pendingPushType == 2) {
                Intent notificationIntent = new Intent(appContext, GazelleConfirmationActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent.putExtra("push_notification", true);
                notificationIntent.putExtra("message", RegexPatterns.pushMessage);
                startActivity(notificationIntent);
            }
            pendingPushType = -1;
            // Puts back the clipboard text that onStop saved and cleared.
            String text = preferences.getString("clip_board", "");
            copyToClipboard(this, text);
        }
    }

    @Override
    public void onStop() {
        AppState.onActivityStopped();

        super.onStop();

        FlurryAgent.onEndSession(this);

        // An open menu is removed so it isn't showing when the screen returns.
        if (overlayMenu != null && overlayMenu.getVisibility() == View.VISIBLE) {
            removeOverlay();
        }

        GazelleApplication.getInstance().removeScreen(this);

        if (AppState.isInBackground()) {
            GazelleApplication.getInstance().migrateLegacyConfigs();
            String text = "";

            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                text = clipboard.getText().toString();
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = clipboard.getPrimaryClip();

                if (clip == null)
                    text = "";
                else {
                    // Only the first clip item is saved.
                    text = readClipboardText(this, clip.getItemAt(0)).toString();
                }
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("clip_board", text);
            editor.commit();

            copyToClipboard(this, "");
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Any touch or key on any screen resets the shared timer.
        if (idleTimer != null) {
            idleTimer.reset();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The field is static, so this records focus for whichever screen changed last.
        this.hasWindowFocus = hasWindowFocus;

        // The first focus loss after a back press clears the leaving flag and leaves the focus
        // flag true.
        if (isLeavingApp && this.hasWindowFocus == false) {
            this.isLeavingApp = false;
            this.hasWindowFocus = true;
        }

        super.onWindowFocusChanged(hasWindowFocus);
    }

    public final void requestLocationPermission() {
        // Both branches make the same request under code 101; its result goes to the superclass.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
            ActivityCompat.requestPermissions(GazelleActivity.this, locationPermissions, 101);
        else
            ActivityCompat.requestPermissions(this, locationPermissions, 101);
    }

    public final void requestCallPermission() {
        // The rationale result is unused; the call permission is requested under code 102.
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
        ActivityCompat.requestPermissions(GazelleActivity.this, callPermissions, 102);
    }

    public final boolean hasStoragePermission() {
        // Both read and write external storage must be granted.
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public final void initFingerprint() {
        initKeyStore();

        try {
            // A device without this transformation stops the screen with a RuntimeException.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }

        // From here on, preferences points at the default preferences, where the IV and encrypted
        // credential live.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);

        // Check device state and fingerprint authentication availability
        if (keyguardManager.isKeyguardSecure()) {
            boolean USE_FINGERPRINT = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;

            // With the permission but no enrolled fingerprint, the method returns before any key
            // is made. Without the permission it is requested under code 105 and the key setup
            // below still runs.
            if (USE_FINGERPRINT) {
                if (!fingerprintManager.hasEnrolledFingerprints()) return;
            } else {
                this.permissionCallback = null;
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.USE_FINGERPRINT);
                ActivityCompat.requestPermissions(GazelleActivity.this, fingerprintPermissions, 105);
            }

            // The key is created if missing; an existing one is kept.
            ensureCipherKey(false);

            // This wraps the cipher before initCipher runs; authenticateFingerprint builds a new
            // wrapper after initializing it.
            createFingerprintCrypto();
        }
    }

    @Override
    public void setContentView(int layoutResid) {
        rootFrame = new FrameLayout(this);

        FrameLayout.LayoutParams rootFrameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootFrame.setLayoutParams(rootFrameParams);

        contentView = LayoutInflater.from(this).inflate(layoutResid, null);

        RobotoTextView offlineTextView = new RobotoTextView(this);
        int orientationValue = (getResources().getDimensionPixelSize(com.talrovio.R.dimen.activities_ninetyninepixels));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                orientationValue);
        // This size is replaced by the 18 sp set a few lines below.
        offlineTextView.setTextSize(getResources().getDimensionPixelSize(com.talrovio.R.dimen.activities_twelvefontsize));
        layoutParams.gravity = Gravity.TOP;

        offlineTextView.setLayoutParams(layoutParams);
        offlineTextView.setGravity(Gravity.CENTER);
        offlineTextView.setText(com.talrovio.R.string.txt_offline);
        offlineTextView.setBackgroundColor(getResources().getColor(com.talrovio.R.color.offline_strip_bg));

        Typeface robotoTypeFace = Typeface.createFromAsset(getAssets(), "fonts/RobotoBold.ttf");
        offlineTextView.setTextSize(18.0F);

        offlineTextView.setTypeface(robotoTypeFace);

        this.offlineTextView = offlineTextView;

        // The strip's first visibility matches the current offline state; later changes come from
        // updateOfflineState.
        this.offlineTextView.setVisibility(isOffline || offlineRequested ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams interceptLayout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout interceptLinearLayout = new LinearLayout(this);
        interceptLinearLayout.setLayoutParams(interceptLayout);
        interceptLinearLayout.setBackgroundColor(0x22777777);
        this.offlineLayout = interceptLinearLayout;

        // The blocking layer starts hidden; updateOfflineState decides when it shows.
        this.offlineLayout.setVisibility(View.GONE);

        rootFrame.addView(this.contentView);
        rootFrame.addView(this.offlineTextView);
        rootFrame.addView(this.offlineLayout);

        // The frame is installed first; the custom title layout can only be set on the window
        // afterwards.
        super.setContentView(this.rootFrame);

        if (!excludedActivityNames.contains(this.getClass().getName())) {
            isMenuSelected = false;
            if (!excludedActivityNames.contains(this.getClass().getName())) {
                if (hasCustomHeader) {
                    // The green header layout fills the custom title area, and its views are
                    // looked up here once for the header methods.
                    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, com.talrovio.R.layout.layout_header_green_top);
                    rightMenuLayout = getWindow().findViewById(com.talrovio.R.id.topHeader_imgBtn_RightMenu);
                    notificationBadge = getWindow().findViewById(com.talrovio.R.id.topHeader_new_notifications);
                    notificationProgress = getWindow().findViewById(com.talrovio.R.id.notificationProgress);

                    positiveLayout = findViewById(com.talrovio.R.id.positiveLayout);
                    positiveButton = findViewById(com.talrovio.R.id.rbtnHeaderPositive);
                    paginationLayout = findViewById(com.talrovio.R.id.paginationLayout);
                    previousButton = findViewById(com.talrovio.R.id.previousBtn);
                    nextButton = findViewById(com.talrovio.R.id.nextBtn);
                    positiveButton.setVisibility(View.GONE);
                    positiveLayout.setVisibility(View.GONE);

                    // The badge starts hidden until setNotificationCounts finds a positive total.
                    notificationBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setContentView(View view) {
        rootFrame = new FrameLayout(this);

        FrameLayout.LayoutParams rootFrameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootFrame.setLayoutParams(rootFrameParams);

        rootFrame.addView(view);
        super.setContentView(this.rootFrame);

        if (!excludedActivityNames.contains(this.getClass().getName())) {
            isMenuSelected = false;
            if (!excludedActivityNames.contains(this.getClass().getName())) {
                if (hasCustomHeader) {
                    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, com.talrovio.R.layout.layout_header_green_top);
                    rightMenuLayout = getWindow().findViewById(com.talrovio.R.id.topHeader_imgBtn_RightMenu);
                    notificationBadge = getWindow().findViewById(com.talrovio.R.id.topHeader_new_notifications);
                    notificationProgress = getWindow().findViewById(com.talrovio.R.id.notificationProgress);

                    positiveLayout = findViewById(com.talrovio.R.id.positiveLayout);
                    positiveButton = findViewById(com.talrovio.R.id.rbtnHeaderPositive);
                    paginationLayout = findViewById(com.talrovio.R.id.paginationLayout);
                    previousButton = findViewById(com.talrovio.R.id.previousBtn);
                    nextButton = findViewById(com.talrovio.R.id.nextBtn);
                    positiveButton.setVisibility(View.GONE);
                    positiveLayout.setVisibility(View.GONE);

                    notificationBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Starts a fingerprint check for the screen on top: the sign-in screen decrypts the stored
     * credential with the result, the others encrypt the session password. Without fingerprint
     * hardware, an enrolled finger or a usable key the screen is told the check failed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void authenticateFingerprint(Activity top) {
        topActivity = top;
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        // The login screen decrypts the stored credential; every other screen encrypts the session
        // password.
        int mode = top instanceof GazelleLoginActivity ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE;
        // initCipher must succeed before createFingerprintCrypto so the CryptoObject wraps an
        // initialized cipher. Any missing piece tells the screen the check failed.
        if (cipher == null || keyStore == null || fingerprintManager == null || !fingerprintManager.isHardwareDetected()
                || !initCipher(mode) || !createFingerprintCrypto()) {
            resetAuthScreen();
            return;
        }
        // The cancellation signal isn't kept, so the scan can't be cancelled from here. A wrong
        // finger doesn't end it; only success or an error calls back.
        fingerprintManager.authenticate(cryptoObject, new android.os.CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        onFingerprintAuthenticated(result.getCryptoObject());
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        resetAuthScreen();
                    }
                }, null);
    }

    public final void resetAuthScreen() {
        // The enable screen cancels enabling and the change-password screen turns fingerprint off.
        // The login screen and any other screen are not notified.
        if (topActivity instanceof TouchIdEnableActivity) {
            TouchIdEnableActivity activity = (TouchIdEnableActivity) topActivity;
            activity.cancelEnable();
        } else if (topActivity instanceof ChangePasswordActivity) {
            ChangePasswordActivity activity = (ChangePasswordActivity) topActivity;
            activity.disableTouchId();
        }
    }
}
