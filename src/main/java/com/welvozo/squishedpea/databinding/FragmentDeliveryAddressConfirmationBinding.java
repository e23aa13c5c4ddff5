/*
 * Binds the delivery address confirmation layout: a ConstraintLayout root with back, cancel and
 * two save buttons, address and zip inputs with their TextInputLayouts, two constraint Groups, two
 * nested button containers, a title and description, and the included progress and toolbar
 * layouts. The inflate methods create the tree and call bind, which resolves every id in order,
 * wraps the two includes in their own bindings, and throws a NullPointerException naming the first
 * missing id. Three public fields are extra names fixed in the constructor: tlAddressLineOne,
 * tlAddressLineTwo and confirmButton share the references of tilAddressLineOne, tilAddressLineTwo
 * and btnSave.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The delivery address confirmation dialog: street, unit and zip, the save and switch-to-pickup actions. */
public final class FragmentDeliveryAddressConfirmationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnCancel;

    /**
     * Also exposed as confirmButton; a click listener set under either name replaces the one set
     * under the other, since the button keeps a single click listener.
     */
    @NonNull
    public final MaterialButton btnSave;

    /**
     * A separate button from btnSave, found under its own id; the confirmButton alias does not
     * refer to it.
     */
    @NonNull
    public final MaterialButton btnSaveAddress;

    @NonNull
    public final ConstraintLayout buttonLayoutBottom;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextInputEditText etAddressLineOne;

    @NonNull
    public final TextInputEditText etAddressLineTwo;

    @NonNull
    public final TextInputEditText etZipCode;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references, so the referenced inputs are shown or hidden together.
     */
    @NonNull
    public final Group groupLayoutEditTexts;

    /**
     * Another Group; its referenced views change visibility as one, independently of
     * groupLayoutEditTexts.
     */
    @NonNull
    public final Group groupLayoutSignIn;

    @NonNull
    public final ConstraintLayout layoutButtonSwitchPickup;

    /**
     * Holds the binding of the included progress layout, created by ProgressLayoutBinding.bind
     * inside bind.
     */
    @NonNull
    public final ProgressLayoutBinding progressBar;

    /**
     * Shares its reference with tlAddressLineOne, so an error or hint set on one is read back
     * through the other.
     */
    @NonNull
    public final TextInputLayout tilAddressLineOne;

    @NonNull
    public final TextInputLayout tilAddressLineTwo;

    @NonNull
    public final TextView titleText;

    /**
     * The binding built from the included toolbar view by ToolbarConfirmationBinding.bind.
     */
    @NonNull
    public final ToolbarConfirmationBinding toolbar;

    /** The same view as {@link #tilAddressLineOne}, under the name other code reads. */
    @NonNull
    public final TextInputLayout tlAddressLineOne;

    /** The same view as {@link #tilAddressLineTwo}, under the name other code reads. */
    @NonNull
    public final TextInputLayout tlAddressLineTwo;

    /** The same view as {@link #btnSave}, under the name other code reads. */
    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Takes one argument per looked-up view, in the order bind passes them; because several
     * MaterialButtons and TextInputEditTexts sit side by side, a reordering still compiles and
     * silently swaps views.
     */
    private FragmentDeliveryAddressConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnSave,
            @NonNull MaterialButton btnSaveAddress,
            @NonNull ConstraintLayout buttonLayoutBottom,
            @NonNull TextView descriptionText,
            @NonNull TextInputEditText etAddressLineOne,
            @NonNull TextInputEditText etAddressLineTwo,
            @NonNull TextInputEditText etZipCode,
            @NonNull Group groupLayoutEditTexts,
            @NonNull Group groupLayoutSignIn,
            @NonNull ConstraintLayout layoutButtonSwitchPickup,
            @NonNull ProgressLayoutBinding progressBar,
            @NonNull TextInputLayout tilAddressLineOne,
            @NonNull TextInputLayout tilAddressLineTwo,
            @NonNull TextView titleText,
            @NonNull ToolbarConfirmationBinding toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnSaveAddress = btnSaveAddress;
        this.buttonLayoutBottom = buttonLayoutBottom;
        this.descriptionText = descriptionText;
        this.etAddressLineOne = etAddressLineOne;
        this.etAddressLineTwo = etAddressLineTwo;
        this.etZipCode = etZipCode;
        this.groupLayoutEditTexts = groupLayoutEditTexts;
        this.groupLayoutSignIn = groupLayoutSignIn;
        this.layoutButtonSwitchPickup = layoutButtonSwitchPickup;
        this.progressBar = progressBar;
        this.tilAddressLineOne = tilAddressLineOne;
        this.tilAddressLineTwo = tilAddressLineTwo;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tlAddressLineOne = tilAddressLineOne;
        this.tlAddressLineTwo = tilAddressLineTwo;
        this.confirmButton = btnSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root, not the parent, is returned, then adds it
        // manually; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_delivery_address_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryAddressConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so after a break id names the first
        // missing view. With etAddressLineTwo and toolbar both absent, the exception reports
        // etAddressLineTwo and the toolbar is never searched.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSaveAddress;
            MaterialButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveAddress == null) {
                break missingId;
            }

            id = R.id.buttonLayoutBottom;
            ConstraintLayout buttonLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutBottom == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.etAddressLineOne;
            TextInputEditText etAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLineOne == null) {
                break missingId;
            }

            id = R.id.etAddressLineTwo;
            TextInputEditText etAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.etZipCode;
            TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
            if (etZipCode == null) {
                break missingId;
            }

            id = R.id.groupLayoutEditTexts;
            // A Group is itself a View subclass inside the ConstraintLayout and is found by id
            // like any other view; a missing Group stops bind the same way.
            Group groupLayoutEditTexts = ViewBindings.findChildViewById(rootView, id);
            if (groupLayoutEditTexts == null) {
                break missingId;
            }

            id = R.id.groupLayoutSignIn;
            Group groupLayoutSignIn = ViewBindings.findChildViewById(rootView, id);
            if (groupLayoutSignIn == null) {
                break missingId;
            }

            id = R.id.layoutButtonSwitchPickup;
            ConstraintLayout layoutButtonSwitchPickup = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonSwitchPickup == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Found as a plain View and only then wrapped by ProgressLayoutBinding.bind; a null
            // here breaks out before the wrapper is called.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressLayoutBinding progressBar = ProgressLayoutBinding.bind(progressBarView);

            id = R.id.tilAddressLineOne;
            TextInputLayout tilAddressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (tilAddressLineOne == null) {
                break missingId;
            }

            id = R.id.tilAddressLineTwo;
            TextInputLayout tilAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (tilAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar include is the last lookup, so reaching the return below means every
            // view was found.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarConfirmationBinding toolbar = ToolbarConfirmationBinding.bind(toolbarView);

            // The root cast throws ClassCastException if bind received a view that is not a
            // ConstraintLayout.
            return new FragmentDeliveryAddressConfirmationBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnSave, btnSaveAddress, buttonLayoutBottom, descriptionText, etAddressLineOne, etAddressLineTwo, etZipCode, groupLayoutEditTexts, groupLayoutSignIn, layoutButtonSwitchPickup, progressBar, tilAddressLineOne, tilAddressLineTwo, titleText, toolbar);
        }
        // getResourceName gives the id as package:type/name, so the message shows which view the
        // layout lacks; it throws Resources.NotFoundException if the root's resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
