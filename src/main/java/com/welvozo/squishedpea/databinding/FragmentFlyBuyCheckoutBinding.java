/*
 * Holds typed references to the views of the fragment_fly_buy_checkout layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind can also be called on a tree inflated elsewhere; it finds each
 * required child by id in a fixed order and hands them all to the private constructor. Every field
 * is final and set once. A missing view stops construction with a NullPointerException naming its
 * resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/** The pickup instructions of checkout (layout fragment_fly_buy_checkout): the time slot, the pickup phone number with its field layout, the car type and colour, and the save button. */
public final class FragmentFlyBuyCheckoutBinding implements ViewBinding {

    /**
     * The layout's own root, kept private and exposed only through getRoot. bind casts the passed
     * view to LinearLayout, so a root of another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTimeSlot;

    @NonNull
    public final TextInputLayout tilPhoneNumber;

    @NonNull
    public final PhoneNumberEditText phoneNumberEdit;

    @NonNull
    public final TextView tvCarTypeAndColor;

    /**
     * Typed as a plain View, so bind accepts any kind of view under this id.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final RecyclerView rvCarType;

    @NonNull
    public final RecyclerView rvCarColor;

    @NonNull
    public final Button btnSave;

    /**
     * Private: instances come only from bind, after every view below has been found non-null.
     */
    private FragmentFlyBuyCheckoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvTimeSlot, @NonNull TextInputLayout tilPhoneNumber, @NonNull PhoneNumberEditText phoneNumberEdit, @NonNull TextView tvCarTypeAndColor, @NonNull View divider2, @NonNull RecyclerView rvCarType, @NonNull RecyclerView rvCarColor, @NonNull Button btnSave) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTimeSlot = tvTimeSlot;
        this.tilPhoneNumber = tilPhoneNumber;
        this.phoneNumberEdit = phoneNumberEdit;
        this.tvCarTypeAndColor = tvCarTypeAndColor;
        this.divider2 = divider2;
        this.rvCarType = rvCarType;
        this.rvCarColor = rvCarColor;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlyBuyCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlyBuyCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but attaches false, so the inflater can take layout parameters from parent
        // while still returning the inflated root. With attach true it would return parent
        // instead, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_fly_buy_checkout, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException; the
            // one-argument inflate always passes false, so it never reaches here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlyBuyCheckoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found. The starting 0 is overwritten before any lookup runs.
        int id = 0;
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the children of rootView rather than matching rootView
            // itself. The lookups run in this fixed order, and the first null result ends the
            // labeled block.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvTimeSlot;
            TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlot == null) {
                break missingId;
            }
            id = R.id.tilPhoneNumber;
            TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber == null) {
                break missingId;
            }
            id = R.id.phoneNumberEdit;
            PhoneNumberEditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEdit == null) {
                break missingId;
            }
            id = R.id.tvCarTypeAndColor;
            TextView tvCarTypeAndColor = ViewBindings.findChildViewById(rootView, id);
            if (tvCarTypeAndColor == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.rvCarType;
            RecyclerView rvCarType = ViewBindings.findChildViewById(rootView, id);
            if (rvCarType == null) {
                break missingId;
            }
            id = R.id.rvCarColor;
            RecyclerView rvCarColor = ViewBindings.findChildViewById(rootView, id);
            if (rvCarColor == null) {
                break missingId;
            }
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            return new FragmentFlyBuyCheckoutBinding((LinearLayout) rootView, toolbar, tvTimeSlot, tilPhoneNumber, phoneNumberEdit, tvCarTypeAndColor, divider2, rvCarType, rvCarColor, btnSave);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
