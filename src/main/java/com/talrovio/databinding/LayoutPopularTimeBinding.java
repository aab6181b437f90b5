/*
 * Binds layout_popular_time: a LinearLayout root holding lly_graph_data, seven TextViews named for
 * weekdays, and tv_graph_not_avial. inflate creates the tree, attaching it to parent on request,
 * and bind resolves the nine children in a fixed order. bind throws on the first absent child;
 * otherwise it builds the binding from all of them, and the instance holds nothing beyond these
 * view references.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutPopularTimeBinding implements ViewBinding {
  /**
   * Unlike the children, the root has no public field; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyGraphData;

  @NonNull
  public final TextView tvGraphFri;

  @NonNull
  public final TextView tvGraphMon;

  @NonNull
  public final TextView tvGraphNotAvial;

  @NonNull
  public final TextView tvGraphSat;

  @NonNull
  public final TextView tvGraphSun;

  @NonNull
  public final TextView tvGraphThu;

  @NonNull
  public final TextView tvGraphTue;

  @NonNull
  public final TextView tvGraphWed;

  /**
   * Private; bind is the sole caller, and it runs only after every child lookup has returned
   * non-null.
   */
  private LayoutPopularTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyGraphData, @NonNull TextView tvGraphFri,
      @NonNull TextView tvGraphMon, @NonNull TextView tvGraphNotAvial, @NonNull TextView tvGraphSat,
      @NonNull TextView tvGraphSun, @NonNull TextView tvGraphThu, @NonNull TextView tvGraphTue,
      @NonNull TextView tvGraphWed) {
    this.rootView = rootView;
    this.llyGraphData = llyGraphData;
    this.tvGraphFri = tvGraphFri;
    this.tvGraphMon = tvGraphMon;
    this.tvGraphNotAvial = tvGraphNotAvial;
    this.tvGraphSat = tvGraphSat;
    this.tvGraphSun = tvGraphSun;
    this.tvGraphThu = tvGraphThu;
    this.tvGraphTue = tvGraphTue;
    this.tvGraphWed = tvGraphWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned detached and its root's layout attributes yield no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root; with true the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_popular_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, not weekday order, and that order
      // decides which id an error reports.
      id = R.id.lly_graph_data;
      LinearLayout llyGraphData = ViewBindings.findChildViewById(rootView, id);
      if (llyGraphData == null) {
        break missingId;
      }

      id = R.id.tv_graph_fri;
      // findChildViewById searches the descendants of rootView; a match of another type fails with
      // ClassCastException at this assignment instead of a break.
      TextView tvGraphFri = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphFri == null) {
        break missingId;
      }

      id = R.id.tv_graph_mon;
      TextView tvGraphMon = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphMon == null) {
        break missingId;
      }

      id = R.id.tv_graph_not_avial;
      TextView tvGraphNotAvial = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphNotAvial == null) {
        break missingId;
      }

      id = R.id.tv_graph_sat;
      TextView tvGraphSat = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphSat == null) {
        break missingId;
      }

      id = R.id.tv_graph_sun;
      TextView tvGraphSun = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphSun == null) {
        break missingId;
      }

      id = R.id.tv_graph_thu;
      TextView tvGraphThu = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphThu == null) {
        break missingId;
      }

      id = R.id.tv_graph_tue;
      TextView tvGraphTue = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphTue == null) {
        break missingId;
      }

      id = R.id.tv_graph_wed;
      TextView tvGraphWed = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphWed == null) {
        break missingId;
      }

      return new LayoutPopularTimeBinding((LinearLayout) rootView, llyGraphData, tvGraphFri,
          tvGraphMon, tvGraphNotAvial, tvGraphSat, tvGraphSun, tvGraphThu, tvGraphTue, tvGraphWed);
    }
    // Example: with tv_graph_mon and tv_graph_sun both absent, id is tv_graph_mon at the break, so
    // the message names that one and tv_graph_sun goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
