/*
 * Gives typed access to the five required views of fragment_shop_and_earn_how_it_works, whose root
 * is a LinearLayout. The two inflate overloads differ only in how they handle the parent, and both
 * finish in bind. bind looks up the close image, the title text, the question list and the two
 * buttons, in that order. An instance exists only when all five are found; otherwise bind throws,
 * naming the first absent id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_shop_and_earn_how_it_works. */
public final class FragmentShopAndEarnHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final Button btnShopOnline;

  @NonNull
  public final Button btnContactSupport;

  private FragmentShopAndEarnHowItWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView titleView, @NonNull RecyclerView rvQuestions, @NonNull Button btnShopOnline, @NonNull Button btnContactSupport) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.titleView = titleView;
    this.rvQuestions = rvQuestions;
    this.btnShopOnline = btnShopOnline;
    this.btnContactSupport = btnContactSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopAndEarnHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that works without a ViewGroup,
    // because attaching calls parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopAndEarnHowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps bind working on the
    // layout's own root. Passing true to the inflater would instead return the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_shop_and_earn_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopAndEarnHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      // The lookup matches by id only, and the declared type is enforced by the cast on
      // assignment. A view here that is not an ImageView throws ClassCastException instead of the
      // missing-view error.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.btnShopOnline;
      // btnShopOnline and btnContactSupport use separate ids and both are required. Dropping
      // either from the layout makes every bind on it throw.
      Button btnShopOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnShopOnline == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      Button btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      // The LinearLayout cast assumes rootView is the layout's top-level element. A caller passing
      // a child view straight to bind gets a ClassCastException here or a missing-view error
      // above.
      return new FragmentShopAndEarnHowItWorksBinding((LinearLayout) rootView, btnClose, titleView, rvQuestions, btnShopOnline, btnContactSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
