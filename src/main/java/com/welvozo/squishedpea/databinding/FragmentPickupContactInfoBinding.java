/*
 * Binds the pickup contact form layout to typed fields: the name, email and phone inputs, their
 * input layouts, a submit button and a container view. It also holds a nested progress binding and
 * a nested toolbar binding. Callers inflate the layout or pass an existing root to bind. bind
 * looks up eleven IDs in order and, before any object is built, throws naming the first one
 * missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/** The pickup contact form: first and last name, phone number and save. */
public final class FragmentPickupContactInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    /**
     * Required like the others: bind throws if the layout has no view with this ID.
     */
    @NonNull
    public final TextInputEditText editTextEmail;

    /**
     * Typed as the app's PhoneNumberEditText, so the view with this ID must be that class or a
     * subclass.
     */
    @NonNull
    public final PhoneNumberEditText etPhoneNumber;

    /**
     * The TextInputLayout container, separate from the input field etFirstName; each is looked up
     * by its own ID.
     */
    @NonNull
    public final TextInputLayout layoutFirstName;

    @NonNull
    public final TextInputLayout layoutLastName;

    @NonNull
    public final TextInputLayout layoutPhoneNumber;

    /**
     * Nested binding for the view found under R.id.progress, built by ProgressLayoutBinding.bind.
     */
    @NonNull
    public final ProgressLayoutBinding progress;

    @NonNull
    public final ConstraintLayout securedLoginView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ToolbarBasicBinding toolbar;

    /** The same view as {@link #etFirstName}, under the name other code reads. */
    @NonNull
    public final TextInputEditText editTextFirstName;

    /** The same view as {@link #etLastName}, under the name other code reads. */
    @NonNull
    public final TextInputEditText editTextLastName;

    /**
     * Takes eleven views or bindings; the two alias fields have no parameters of their own and are
     * filled from etFirstName and etLastName.
     */
    private FragmentPickupContactInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName,
            @NonNull TextInputEditText editTextEmail,
            @NonNull PhoneNumberEditText etPhoneNumber,
            @NonNull TextInputLayout layoutFirstName,
            @NonNull TextInputLayout layoutLastName,
            @NonNull TextInputLayout layoutPhoneNumber,
            @NonNull ProgressLayoutBinding progress,
            @NonNull ConstraintLayout securedLoginView,
            @NonNull MaterialButton submitButton,
            @NonNull ToolbarBasicBinding toolbar) {
        this.rootView = rootView;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.editTextEmail = editTextEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.layoutFirstName = layoutFirstName;
        this.layoutLastName = layoutLastName;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.progress = progress;
        this.securedLoginView = securedLoginView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        // Set from the same argument as etFirstName; since both fields are final, the two can
        // never refer to different views.
        this.editTextFirstName = etFirstName;
        this.editTextLastName = etLastName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickupContactInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the return is this layout's own root; parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_pickup_contact_info, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickupContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup failed; id then holds that lookup's ID.
        missingId: {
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

            id = R.id.editTextEmail;
            TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            // The assignment casts to PhoneNumberEditText, so a plain EditText with this ID throws
            // ClassCastException instead of reaching the missing-view path.
            PhoneNumberEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layoutFirstName;
            TextInputLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstName == null) {
                break missingId;
            }

            id = R.id.layoutLastName;
            TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastName == null) {
                break missingId;
            }

            id = R.id.layoutPhoneNumber;
            TextInputLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.progress;
            // Found as a plain View so ProgressLayoutBinding.bind can build the nested binding
            // from it.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            ProgressLayoutBinding progress = ProgressLayoutBinding.bind(progressView);

            id = R.id.securedLoginView;
            // Typed as ConstraintLayout, so the view with this ID must be one.
            ConstraintLayout securedLoginView = ViewBindings.findChildViewById(rootView, id);
            if (securedLoginView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBasicBinding toolbar = ToolbarBasicBinding.bind(toolbarView);

            // The alias fields are not passed here because the constructor derives them; the root
            // cast requires a ConstraintLayout root.
            return new FragmentPickupContactInfoBinding((ConstraintLayout) rootView, etFirstName, etLastName, editTextEmail, etPhoneNumber, layoutFirstName, layoutLastName, layoutPhoneNumber, progress, securedLoginView, submitButton, toolbar);
        }
        // For example, with etLastName absent the block exits at the second lookup and the message
        // names id/etLastName; later IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
