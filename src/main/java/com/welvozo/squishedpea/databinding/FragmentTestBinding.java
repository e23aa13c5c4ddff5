/*
 * Binds the test screen layout: a LinearLayout root with a toolbar, two buttons, six
 * TextInputLayouts, one TextInputEditText and a result text. inflate makes the views and passes
 * the root to bind. bind checks the eleven children in field order and builds the binding only
 * when all are found. A missing child stops the walk with a NullPointerException naming it, and
 * the class only holds references for the code that uses them.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_test: the test screen's toolbar, buttons, text fields and result line. */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final TextInputLayout layout2;

  @NonNull
  public final TextInputLayout layout3;

  @NonNull
  public final TextInputLayout layout4;

  @NonNull
  public final TextInputLayout layout5;

  /**
   * The only TextInputEditText field. bind finds it anywhere below the root by R.id.text, not
   * inside a particular layout field.
   */
  @NonNull
  public final TextInputEditText text;

  /**
   * An appcompat Toolbar looked up directly, not through an included layout binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResult;

  /**
   * Private; bind passes the found views in field order. The six TextInputLayout parameters share
   * one type, so swapping two arguments in bind still compiles and silently mixes up the fields.
   */
  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull Button button1,
      @NonNull TextInputLayout layout, @NonNull TextInputLayout layout1, @NonNull TextInputLayout layout2,
      @NonNull TextInputLayout layout3, @NonNull TextInputLayout layout4, @NonNull TextInputLayout layout5,
      @NonNull TextInputEditText text, @NonNull Toolbar toolbar, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.text = text;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching waits for addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Each lookup searches all descendants of the root; if the layout gave two views the same
      // id, the lookup would return the first match it reaches.
      id = R.id.layout;
      TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      TextInputLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      TextInputLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      TextInputLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      TextInputLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached after eleven successful lookups; this throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentTestBinding((LinearLayout) rootView, button, button1, layout, layout1, layout2,
          layout3, layout4, layout5, text, toolbar, tvResult);
    }
    // For example, if layout3 is missing, id is R.id.layout3 and the message ends with id/layout3;
    // layout4 and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
