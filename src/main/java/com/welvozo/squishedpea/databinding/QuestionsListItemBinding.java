/*
 * Binds questions_list_item: a question and an answer text view under a ConstraintLayout root. The
 * inflate overloads create the row and pass it to bind. bind resolves the question first, then the
 * answer, and throws with the name of the first absent id. Both text views are final, so an
 * instance keeps the views it was built with.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout questions_list_item. */
public final class QuestionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHowItWorksQuestion;

  @NonNull
  public final TextView tvHowItWorksAnswer;

  private QuestionsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHowItWorksQuestion, @NonNull TextView tvHowItWorksAnswer) {
    this.rootView = rootView;
    this.tvHowItWorksQuestion = tvHowItWorksQuestion;
    this.tvHowItWorksAnswer = tvHowItWorksAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then attaches below only when asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.questions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The question is checked first, so if both views are missing the message names only
    // tvHowItWorksQuestion.
    missingId: {
      id = R.id.tvHowItWorksQuestion;
      TextView tvHowItWorksQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorksQuestion == null) {
        break missingId;
      }

      id = R.id.tvHowItWorksAnswer;
      TextView tvHowItWorksAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorksAnswer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new QuestionsListItemBinding((ConstraintLayout) rootView, tvHowItWorksQuestion, tvHowItWorksAnswer);
    }
    // Turns the id that stopped the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
