/*
 * Holds typed references for the home screen: a frame layout, the content include, a motion
 * layout, an overlay view, the search bar, a toolbar action image, two method-selection views and
 * two bottom-sheet includes. inflate creates the view tree and hands it to bind. bind resolves all
 * ten children in order and stops at the first missing one with a NullPointerException. Three
 * entries are bindings of included layouts, each built from the view found under its id, so code
 * reaches their contents through those nested bindings.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.PeapodMethodSelection;
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing;
import com.welvozo.squishedpea.customviews.PeapodSearchBar;

/**
 * The home screen (layout fragment_home): search bar, method selection, the scrolling content and its bottom sheets.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; bind casts the given root view to this type.
   */
  private final CoordinatorLayout rootView;

  public final FrameLayout homeFrameLayout;

  public final ContentHomeBinding contentHome;

  public final MotionLayout motionLayout;

  /**
   * Typed only as View, so bind checks only that some view with this id exists.
   */
  public final View overlayView;

  public final PeapodSearchBar searchBar;

  public final ImageView toolbarAction;

  public final PeapodMethodSelection methodSelection;

  public final PeapodMethodSelectionBrowsing methodSelectionBrowsing;

  public final BottomsheetSwapSaveBinding bottomsheetSwapSave;

  public final BottomsheetSaveBinding bottomsheetSave;

  /**
   * Builds a binding directly from references the caller already holds, with no lookup or null
   * check.
   */
  public FragmentHomeBinding(CoordinatorLayout rootView, FrameLayout homeFrameLayout, ContentHomeBinding contentHome, MotionLayout motionLayout, View overlayView, PeapodSearchBar searchBar, ImageView toolbarAction, PeapodMethodSelection methodSelection, PeapodMethodSelectionBrowsing methodSelectionBrowsing, BottomsheetSwapSaveBinding bottomsheetSwapSave, BottomsheetSaveBinding bottomsheetSave) {
    this.rootView = rootView;
    this.homeFrameLayout = homeFrameLayout;
    this.contentHome = contentHome;
    this.motionLayout = motionLayout;
    this.overlayView = overlayView;
    this.searchBar = searchBar;
    this.toolbarAction = toolbarAction;
    this.methodSelection = methodSelection;
    this.methodSelectionBrowsing = methodSelectionBrowsing;
    this.bottomsheetSwapSave = bottomsheetSwapSave;
    this.bottomsheetSave = bottomsheetSave;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is this layout's own root, not the parent, and bind receives
    // the CoordinatorLayout it casts to. A given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.homeFrameLayout;
      FrameLayout homeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFrameLayout == null) {
        break missingId;
      }

      id = R.id.contentHome;
      // Found as a plain View and only then wrapped in ContentHomeBinding, so a missing include is
      // caught by the null check and reported under R.id.contentHome.
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      ContentHomeBinding binding_contentHome = ContentHomeBinding.bind(contentHome);

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // findChildViewById is generic, so the cast to PeapodSearchBar happens at this assignment. A
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      PeapodSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbarAction;
      ImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      id = R.id.methodSelection;
      PeapodMethodSelection methodSelection = ViewBindings.findChildViewById(rootView, id);
      if (methodSelection == null) {
        break missingId;
      }

      id = R.id.methodSelectionBrowsing;
      PeapodMethodSelectionBrowsing methodSelectionBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (methodSelectionBrowsing == null) {
        break missingId;
      }

      id = R.id.bottomsheetSwapSave;
      View bottomsheetSwapSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSwapSave == null) {
        break missingId;
      }
      BottomsheetSwapSaveBinding binding_bottomsheetSwapSave = BottomsheetSwapSaveBinding.bind(bottomsheetSwapSave);

      id = R.id.bottomsheetSave;
      View bottomsheetSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSave == null) {
        break missingId;
      }
      BottomsheetSaveBinding binding_bottomsheetSave = BottomsheetSaveBinding.bind(bottomsheetSave);

      // Reached only when all ten lookups succeed; the included bindings created along the way
      // take the place of their raw views.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, homeFrameLayout, binding_contentHome, motionLayout, overlayView, searchBar, toolbarAction, methodSelection, methodSelectionBrowsing, binding_bottomsheetSwapSave, binding_bottomsheetSave);
    }
    // Converts the last id tried into its resource name for the message. For a missing searchBar,
    // the text names the searchBar id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
