/*
 * Inflates a layout with one view, a TextView root, and exposes that view under both rootView and
 * textView. Both inflate methods give the two fields the same object.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welvozo.squishedpea.R;

public final class ItemSimpleSearchWordBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView textView;

  public ItemSimpleSearchWordBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * For RecyclerView item views: the view is never added here, which leaves attachment to the
   * RecyclerView. parent only supplies layout parameters.
   */
  public static ItemSimpleSearchWordBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View root = inflater.inflate(R.layout.item_simple_search_word, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the only text view of this layout.
    TextView textView = (TextView) root;
    return new ItemSimpleSearchWordBinding(textView, textView);
  }

  public static ItemSimpleSearchWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_search_word, parent, false);
    // In this overload, the view is added to parent before the null check and the cast run.
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than TextView fails here with ClassCastException.
    TextView textView = (TextView) root;
    return new ItemSimpleSearchWordBinding(textView, textView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
