/*
 * Binds the results screen layout: inflate creates the view tree with no parent, looks up fourteen
 * child views by resource id in a fixed order, and hands them with the root to the private
 * constructor. The first id that finds no view stops the lookups and throws a NullPointerException
 * naming that resource, so a binding object exists only when every view was found. Ten views are
 * public final fields and four are kept in private fields. getRoot and getRootLayout return the
 * same root FrameLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityResultsBinding implements ViewBinding {

    /**
     * The inflated layout's top view, cast to FrameLayout in inflate; getRoot and getRootLayout
     * both return this same object.
     */
    private final FrameLayout rootLayout;

    /**
     * These four private fields have no accessor in this class, yet inflate still requires each of
     * their views, so removing any of them from the layout makes inflate throw.
     */
    private AppBarLayout appBarLayout;
    /**
     * Public views are set once by the constructor and are never null, because inflate builds the
     * binding only after every lookup has returned a view.
     */
    public final IncodeButton btnDone;
    public final IncodeButton btnReport;
    private FrameLayout containerAvatar;
    public final CoordinatorLayout coordinatorLayout;
    public final RoundedCornersFixedWidthSquareImage ivAvatar;
    public final ImageView ivAvatarStatus;
    private ProgressBar pbPreparing;
    public final LinearLayout progressContainer;
    public final PersistentIconsTabLayout tabLayout;
    public final TextViewName tvName;
    private IncodeTextView tvProgress;
    public final IncodeTextView tvScore;
    public final ViewPager viewPager;

    /**
     * Private, so inflate is the only way to build a binding; it stores the arguments as given and
     * checks nothing itself.
     */
    private OnboardSdkActivityResultsBinding(FrameLayout rootLayout, AppBarLayout appBarLayout, IncodeButton btnDone, IncodeButton btnReport, FrameLayout containerAvatar, CoordinatorLayout coordinatorLayout, RoundedCornersFixedWidthSquareImage ivAvatar, ImageView ivAvatarStatus, ProgressBar pbPreparing, LinearLayout progressContainer, PersistentIconsTabLayout tabLayout, TextViewName tvName, IncodeTextView tvProgress, IncodeTextView tvScore, ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.btnDone = btnDone;
        this.btnReport = btnReport;
        this.containerAvatar = containerAvatar;
        this.coordinatorLayout = coordinatorLayout;
        this.ivAvatar = ivAvatar;
        this.ivAvatarStatus = ivAvatarStatus;
        this.pbPreparing = pbPreparing;
        this.progressContainer = progressContainer;
        this.tabLayout = tabLayout;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvScore = tvScore;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public final FrameLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned tree is not attached to
     * any parent.
     */
    public static OnboardSdkActivityResultsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.onboard_sdk_activity_results, null, false);
        // localId always holds the id being searched for, so it is set before each lookup; a
        // lookup whose id was not assigned first would report the previous view's name on failure.
        int localId = R.id.appBarLayout;
        // Every missing view leaves this block with its id in localId.
        missingId: {
            // findChildViewById searches the descendants of view; if the id exists but belongs to
            // a view of another class, the cast throws ClassCastException instead of reaching the
            // missing-view message.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, localId);
            if (appBarLayout == null) {
                break missingId;
            }
            localId = R.id.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(view, localId);
            if (btnDone == null) {
                break missingId;
            }
            localId = R.id.btnReport;
            IncodeButton btnReport = (IncodeButton) ViewBindings.findChildViewById(view, localId);
            if (btnReport == null) {
                break missingId;
            }
            localId = R.id.containerAvatar;
            FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(view, localId);
            if (containerAvatar == null) {
                break missingId;
            }
            localId = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, localId);
            if (coordinatorLayout == null) {
                break missingId;
            }
            localId = R.id.ivAvatar;
            RoundedCornersFixedWidthSquareImage ivAvatar = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, localId);
            if (ivAvatar == null) {
                break missingId;
            }
            localId = R.id.ivAvatarStatus;
            ImageView ivAvatarStatus = (ImageView) ViewBindings.findChildViewById(view, localId);
            if (ivAvatarStatus == null) {
                break missingId;
            }
            // Resource ids here mix styles, such as pb_preparing and tv_progress, so field names
            // do not always match layout ids; a missing progress text sets localId to
            // R.id.tv_progress, and the message ends with its full resource name.
            localId = R.id.pb_preparing;
            ProgressBar pbPreparing = (ProgressBar) ViewBindings.findChildViewById(view, localId);
            if (pbPreparing == null) {
                break missingId;
            }
            localId = R.id.progressContainer;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(view, localId);
            if (progressContainer == null) {
                break missingId;
            }
            localId = R.id.tabLayout;
            PersistentIconsTabLayout tabLayout = (PersistentIconsTabLayout) ViewBindings.findChildViewById(view, localId);
            if (tabLayout == null) {
                break missingId;
            }
            localId = R.id.tvName;
            TextViewName tvName = (TextViewName) ViewBindings.findChildViewById(view, localId);
            if (tvName == null) {
                break missingId;
            }
            localId = R.id.tv_progress;
            IncodeTextView tvProgress = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvProgress == null) {
                break missingId;
            }
            localId = R.id.tvScore;
            IncodeTextView tvScore = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvScore == null) {
                break missingId;
            }
            localId = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, localId);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout
            // or this line throws ClassCastException.
            return new OnboardSdkActivityResultsBinding((FrameLayout) view, appBarLayout, btnDone, btnReport, containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus, pbPreparing, progressContainer, tabLayout, tvName, tvProgress, tvScore, viewPager);
        }
        // Reached only through a break; getResourceName turns the failing id back into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(localId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
