/*
 * Binds the item note sheet: inflate builds it from add_item_note_bottom_sheet, and bind finds the
 * note's TextInputLayout and TextInputEditText and wraps them with the root. Only the
 * three-argument inflate is offered, so a caller must pass a parent (or null) and the attach flag.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvozo.squishedpea.R;

/** The item note sheet (layout add_item_note_bottom_sheet): the note field and its layout. */
public final class AddItemNoteBottomSheetBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextInputLayout tilNote;
    public final TextInputEditText etNote;

    /**
     * Private: instances come only from bind, with both views found.
     */
    private AddItemNoteBottomSheetBinding(LinearLayout rootView, TextInputLayout tilNote, TextInputEditText etNote) {
        this.rootView = rootView;
        this.tilNote = tilNote;
        this.etNote = etNote;
    }

    @NonNull
    public static AddItemNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_item_note_bottom_sheet, parent, false);
        // Attaching needs a non-null parent. The root was inflated against parent first so it gets
        // parent's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddItemNoteBottomSheetBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the error after a break names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.tilNote;
            TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
            if (tilNote == null) {
                break missingId;
            }
            // Reached only after tilNote was found; if both views are absent, the error names
            // tilNote.
            id = R.id.etNote;
            TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }
            // The cast needs the root of the sheet to be a LinearLayout.
            return new AddItemNoteBottomSheetBinding((LinearLayout) rootView, tilNote, etNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
