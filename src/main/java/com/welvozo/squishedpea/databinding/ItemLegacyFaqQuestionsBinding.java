/*
 * Binds one legacy FAQ row. inflate creates it, and bind checks for four children by id (content
 * container, question text, icon, answer container) before building the binding; the first one
 * that is absent ends in a NullPointerException naming it. rowContainer needs no lookup because it
 * is the root view itself.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_legacy_faq_questions: one legacy FAQ row: question, arrow and the answer container. */
public final class ItemLegacyFaqQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatImageView expandCollapseIcon;

  @NonNull
  public final LinearLayout answerContainer;

  /**
   * Private and reached only from bind, which supplies the root twice, for rootView and
   * rowContainer.
   */
  private ItemLegacyFaqQuestionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer, @NonNull ConstraintLayout contentContainer, @NonNull AppCompatTextView questionText, @NonNull AppCompatImageView expandCollapseIcon, @NonNull LinearLayout answerContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.contentContainer = contentContainer;
    this.questionText = questionText;
    this.expandCollapseIcon = expandCollapseIcon;
    this.answerContainer = answerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegacyFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegacyFaqQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept unattached so bind receives the new row rather than the parent; the row is added by
    // hand just after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_legacy_faq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegacyFaqQuestionsBinding bind(@NonNull View rootView) {
    // Holds the id of the search under way so the throw below reports that id.
    int id;
    missingId: {
      // Order: contentContainer, questionText, expandCollapseIcon, answerContainer; if
      // questionText and answerContainer are both absent, only questionText is reported.
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.questionText;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      AppCompatImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.answerContainer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, so a root of a different type throws
      // ClassCastException before any binding exists.
      return new ItemLegacyFaqQuestionsBinding((LinearLayout) rootView, (LinearLayout) rootView, contentContainer, questionText, expandCollapseIcon, answerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
