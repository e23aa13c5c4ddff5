/*
 * Binds layout_delivery_instruction: a LinearLayout root with a CheckBox, a Material
 * TextInputLayout and a TextInputEditText. inflate builds the tree and passes the root to bind.
 * bind finds each child by id in field order and constructs the binding only once all three are
 * found. The TextInputLayout and TextInputEditText are separate fields, each found from the root
 * by its own id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The delivery instructions (layout layout_delivery_instruction): leave at the door and the instructions field. */
public final class LayoutDeliveryInstructionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBoxView;

    @NonNull
    public final TextInputLayout deliveryInstructionsTextInputLayout;

    @NonNull
    public final TextInputEditText deliveryInstructionsEditText;

    private LayoutDeliveryInstructionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxView, @NonNull TextInputLayout deliveryInstructionsTextInputLayout, @NonNull TextInputEditText deliveryInstructionsEditText) {
        this.rootView = rootView;
        this.checkBoxView = checkBoxView;
        this.deliveryInstructionsTextInputLayout = deliveryInstructionsTextInputLayout;
        this.deliveryInstructionsEditText = deliveryInstructionsEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false lets the parent provide layout params. Attachment then follows
        // attachToParent and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_delivery_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeliveryInstructionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // First of three lookups; a break at any of them leaves id set to that view's id.
            id = R.id.checkBoxView;
            CheckBox checkBoxView = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxView == null) {
                break missingId;
            }

            id = R.id.deliveryInstructionsTextInputLayout;
            TextInputLayout deliveryInstructionsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInstructionsTextInputLayout == null) {
                break missingId;
            }

            // Looked up from the root by its own id, not through the TextInputLayout found above.
            id = R.id.deliveryInstructionsEditText;
            TextInputEditText deliveryInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInstructionsEditText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new LayoutDeliveryInstructionBinding((LinearLayout) rootView, checkBoxView, deliveryInstructionsTextInputLayout, deliveryInstructionsEditText);
        }
        // Example: with the checkbox present but deliveryInstructionsTextInputLayout absent, the
        // message names that entry and the edit text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
