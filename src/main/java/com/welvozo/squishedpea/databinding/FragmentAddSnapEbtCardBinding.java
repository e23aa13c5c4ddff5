/*
 * Binds fragment_add_snap_ebt_card to typed fields for the form's buttons, input fields, their
 * TextInputLayout wrappers, an image button and a nested toolbar binding. bind finds ten child
 * views in a fixed order, turns the toolbar view into a ToolbarBasicBinding, and throws a
 * NullPointerException naming the first ID it cannot find. The constructor stores five of the
 * found views twice, under their ID name and under a second field name. Both names therefore reach
 * the same objects, and a change made through either is visible through the other.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The add-SNAP-EBT-card form: card number and the holder's name. */
public final class FragmentAddSnapEbtCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddCard;

    /**
     * A plain Button, separate from the MaterialButton btnAddCard. Both must exist under the root
     * for bind to succeed.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextInputEditText etCardNumber;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final TextInputLayout layoutCardNumber;

    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final TextInputLayout tilLastName;

    /**
     * A nested binding, not a view. bind finds the toolbar view by ID and passes it to
     * ToolbarBasicBinding.bind, and the toolbar's own children are reached through this field.
     */
    @NonNull
    public final ToolbarBasicBinding toolbar;

    /** The same view as {@link #tilFirstName}, under the name other code reads. */
    @NonNull
    public final TextInputLayout layoutFirstName;

    /** The same view as {@link #tilLastName}, under the name other code reads. */
    @NonNull
    public final TextInputLayout layoutLastName;

    /** The same view as {@link #etCardNumber}, under the name other code reads. */
    @NonNull
    public final TextInputEditText cardNumberEditText;

    /** The same view as {@link #etFirstName}, under the name other code reads. */
    @NonNull
    public final TextInputEditText firstNameEditText;

    /** The same view as {@link #etLastName}, under the name other code reads. */
    @NonNull
    public final TextInputEditText lastNameEditText;

    /**
     * Takes only the root and the ten looked-up children. The five alias fields are filled from
     * these same arguments rather than passed separately.
     */
    private FragmentAddSnapEbtCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddCard,
            @NonNull Button button,
            @NonNull TextInputEditText etCardNumber,
            @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName,
            @NonNull ImageButton imageButton,
            @NonNull TextInputLayout layoutCardNumber,
            @NonNull TextInputLayout tilFirstName,
            @NonNull TextInputLayout tilLastName,
            @NonNull ToolbarBasicBinding toolbar) {
        this.rootView = rootView;
        this.btnAddCard = btnAddCard;
        this.button = button;
        this.etCardNumber = etCardNumber;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.imageButton = imageButton;
        this.layoutCardNumber = layoutCardNumber;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.toolbar = toolbar;
        // For example, tilFirstName.setError and layoutFirstName.setError act on one widget. Every
        // field is final, so this pairing holds for the binding's whole life.
        this.layoutFirstName = tilFirstName;
        this.layoutLastName = tilLastName;
        this.cardNumberEditText = etCardNumber;
        this.firstNameEditText = etFirstName;
        this.lastNameEditText = etLastName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddSnapEbtCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddSnapEbtCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params. When attachToParent is true, parent must be
        // non-null, since addView is called on it next.
        View root = inflater.inflate(R.layout.fragment_add_snap_ebt_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddSnapEbtCardBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the labeled block, so the exception names the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.btnAddCard;
            MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCard == null) {
                break missingId;
            }

            // The view ID here is literally button, so the layout must declare a view with that ID
            // for the form to bind.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.etCardNumber;
            TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumber == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.layoutCardNumber;
            TextInputLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardNumber == null) {
                break missingId;
            }

            id = R.id.tilFirstName;
            TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            // The toolbar is checked last. If it is the only view missing, all nine earlier
            // lookups succeed and the exception names R.id.toolbar's resource.
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Wraps the found toolbar view in a ToolbarBasicBinding, so its contents are reached
            // through that type rather than looked up here.
            ToolbarBasicBinding toolbar = ToolbarBasicBinding.bind(toolbarView);

            // Argument order must match the constructor's parameter order. Several neighbours
            // share a type, so swapping etFirstName and etLastName, for example, would still
            // compile but fill the wrong fields.
            return new FragmentAddSnapEbtCardBinding((ConstraintLayout) rootView, btnAddCard, button, etCardNumber, etFirstName, etLastName, imageButton, layoutCardNumber, tilFirstName, tilLastName, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
