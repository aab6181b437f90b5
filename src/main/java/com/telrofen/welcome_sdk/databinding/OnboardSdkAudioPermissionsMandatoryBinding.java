/*
 * Inflates the mandatory audio-permissions layout and binds its views into one holder. The static
 * inflate method inflates the layout with no parent, looks up each required child by id in a fixed
 * order, and stops at the first one not found, turning that id into a resource name for a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so a
 * binding that exists never holds a null view. getRoot and getRootScrollView both return the same
 * ScrollView that the layout's root became.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Instances come only from inflate because the constructor is private; the settings button is the
 * one public view field, and every other view reference is private to this class.
 */
public final class OnboardSdkAudioPermissionsMandatoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate casts that same root for both this field and scrollView,
   * so the two always point at one object.
   */
  private final ScrollView rootScrollView;

  /**
   * Looked up under the id btnOpenSettings; once a binding exists this field is non-null, because
   * inflate throws before construction when the view is absent.
   */
  public final IncodeButton btnOpenSettings;

  /**
   * Not a child view but the same reference as rootScrollView.
   */
  private ScrollView scrollView;

  private View horizontalLine1;

  private View horizontalLine2;

  private View horizontalLine3;

  private View horizontalLine4;

  private ImageView imgSettings;

  private ImageView imgSwitchToggle;

  private IncodeTextView tvDisclaimer;

  private IncodeTextView tvInstructionsListItem1;

  private IncodeTextView tvInstructionsListItem2;

  private IncodeTextView tvInstructionsListItem3;

  private IncodeTextView tvInstructionsListItem4;

  private IncodeTextView tvInstructionsListItem5;

  private IncodeTextView tvInstructionsListItemOrderNumber1;

  private IncodeTextView tvInstructionsListItemOrderNumber2;

  private IncodeTextView tvInstructionsListItemOrderNumber3;

  private IncodeTextView tvInstructionsListItemOrderNumber4;

  private IncodeTextView tvInstructionsListItemOrderNumber5;

  private IncodeTextView tvInstructionsListTitle;

  private IncodeTextView tvSubtitle;

  private IncodeTextView tvTitle;

  /**
   * Stores the references exactly as passed and checks nothing; inflate is the only caller in this
   * class and has already rejected every null.
   */
  private OnboardSdkAudioPermissionsMandatoryBinding(ScrollView rootView,
      IncodeButton btnOpenSettings, ScrollView scrollView,
      View horizontalLine1, View horizontalLine2, View horizontalLine3,
      View horizontalLine4, ImageView imgSettings,
      ImageView imgSwitchToggle, IncodeTextView tvDisclaimer,
      IncodeTextView tvInstructionsListItem1,
      IncodeTextView tvInstructionsListItem2,
      IncodeTextView tvInstructionsListItem3,
      IncodeTextView tvInstructionsListItem4,
      IncodeTextView tvInstructionsListItem5,
      IncodeTextView tvInstructionsListItemOrderNumber1,
      IncodeTextView tvInstructionsListItemOrderNumber2,
      IncodeTextView tvInstructionsListItemOrderNumber3,
      IncodeTextView tvInstructionsListItemOrderNumber4,
      IncodeTextView tvInstructionsListItemOrderNumber5,
      IncodeTextView tvInstructionsListTitle, IncodeTextView tvSubtitle,
      IncodeTextView tvTitle) {
    this.rootScrollView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.scrollView = scrollView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.imgSettings = imgSettings;
    this.imgSwitchToggle = imgSwitchToggle;
    this.tvDisclaimer = tvDisclaimer;
    this.tvInstructionsListItem1 = tvInstructionsListItem1;
    this.tvInstructionsListItem2 = tvInstructionsListItem2;
    this.tvInstructionsListItem3 = tvInstructionsListItem3;
    this.tvInstructionsListItem4 = tvInstructionsListItem4;
    this.tvInstructionsListItem5 = tvInstructionsListItem5;
    this.tvInstructionsListItemOrderNumber1 = tvInstructionsListItemOrderNumber1;
    this.tvInstructionsListItemOrderNumber2 = tvInstructionsListItemOrderNumber2;
    this.tvInstructionsListItemOrderNumber3 = tvInstructionsListItemOrderNumber3;
    this.tvInstructionsListItemOrderNumber4 = tvInstructionsListItemOrderNumber4;
    this.tvInstructionsListItemOrderNumber5 = tvInstructionsListItemOrderNumber5;
    this.tvInstructionsListTitle = tvInstructionsListTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as ScrollView, so callers can use scroll methods without casting the
   * View that getRoot returns.
   */
  public final ScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * Because the parent is null, the layout_* attributes on the XML root are not turned into layout
   * params; whoever adds the returned root to a container has to supply them.
   */
  public static OnboardSdkAudioPermissionsMandatoryBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, null, false);
    // Set before each lookup and left unchanged on a break, so after the block it still names the
    // view that failed, which the error message below depends on.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw. Lookups run in a fixed order, so only the first missing id is
    // reported: if horizontalLine2 and tvTitle are both absent, the message names horizontalLine2.
    missingId: {
      id = R.id.btnOpenSettings;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      IncodeButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.horizontalLine1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontalLine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontalLine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgSwitchToggle;
      ImageView imgSwitchToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchToggle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      IncodeTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem1;
      IncodeTextView tvInstructionsListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem1 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem2;
      IncodeTextView tvInstructionsListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem2 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem3;
      IncodeTextView tvInstructionsListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem3 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem4;
      IncodeTextView tvInstructionsListItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem4 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem5;
      IncodeTextView tvInstructionsListItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem5 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber1;
      IncodeTextView tvInstructionsListItemOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber2;
      IncodeTextView tvInstructionsListItemOrderNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber2 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber3;
      IncodeTextView tvInstructionsListItemOrderNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber3 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber4;
      IncodeTextView tvInstructionsListItemOrderNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber4 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber5;
      IncodeTextView tvInstructionsListItemOrderNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber5 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListTitle;
      IncodeTextView tvInstructionsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IncodeTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same object already held in scrollView; a
      // layout whose root is not a ScrollView would already have failed with ClassCastException at
      // the first cast.
      return new OnboardSdkAudioPermissionsMandatoryBinding((ScrollView) rootView, btnOpenSettings,
          scrollView, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4, imgSettings,
          imgSwitchToggle, tvDisclaimer, tvInstructionsListItem1, tvInstructionsListItem2,
          tvInstructionsListItem3, tvInstructionsListItem4, tvInstructionsListItem5,
          tvInstructionsListItemOrderNumber1, tvInstructionsListItemOrderNumber2,
          tvInstructionsListItemOrderNumber3, tvInstructionsListItemOrderNumber4,
          tvInstructionsListItemOrderNumber5, tvInstructionsListTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/tvTitle instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here, at inflation, rather than later when code
    // first touches the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Meets the ViewBinding contract with the same object that getRootScrollView returns, widened to
   * View.
   */
  @Override
  public final View getRoot() {
    return rootScrollView;
  }
}
