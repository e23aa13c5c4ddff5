// Stand-in for the consent SDK's entry point (the SDK is not served). Its preference centre is a
// plain dialog: the user allows or rejects the optional purposes, the choice is kept in the SDK's
// preference store and read back (shown selected) the next time the centre opens.
package com.onetrust.otpublishers.headless.Public;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

import a.a.a.a.a.g.d_2;

public class OTPublishersHeadlessSDK {
    static final String TAG_PREFERENCE_CENTER = "OT_PREFERENCE_CENTER";
    static final String KEY_CHOICE = "consent_choice";
    /** Stored choices: 1 allowed, 0 rejected; absent until the user chooses. */

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    static SharedPreferences store(Context context) {
        return new d_2(context, 1).a();
    }

    /** Opens the preference centre over the activity. */
    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        if (activity.getSupportFragmentManager().findFragmentByTag(TAG_PREFERENCE_CENTER) != null) return;
        new PreferenceCenterDialog().show(activity.getSupportFragmentManager(), TAG_PREFERENCE_CENTER);
    }

    /** Closes the consent UI if it is showing. */
    public void dismissUI(FragmentActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TAG_PREFERENCE_CENTER);
        if (shown instanceof DialogFragment) ((DialogFragment) shown).dismissAllowingStateLoss();
    }

    /** Keeps one vendor's consent, within the vendor list of the given mode (e.g. "general"). */
    public void updateVendorConsent(String mode, String vendorId, boolean consent) {
        store(context).edit().putBoolean("vendor_" + mode + "_" + vendorId, consent).apply();
    }

    /** Keeps one purpose group's legitimate-interest state. */
    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        store(context).edit().putBoolean("legit_interest_" + groupId, legitInterest).apply();
    }

    /** The preference centre: one choice, kept when confirmed. */
    public static class PreferenceCenterDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            SharedPreferences prefs = store(requireContext());
            final int[] selected = {prefs.getInt(KEY_CHOICE, -1)};
            // items in the order of the stored values: 0 rejected, 1 allowed
            CharSequence[] items = {"Reject all optional purposes", "Allow all purposes"};
            return new AlertDialog.Builder(requireContext())
                    .setTitle("Privacy preference centre")
                    .setSingleChoiceItems(items, selected[0], (dialog, which) -> selected[0] = which)
                    .setPositiveButton("Confirm my choices", (dialog, which) -> {
                        if (selected[0] >= 0) prefs.edit().putInt(KEY_CHOICE, selected[0]).apply();
                    })
                    .setNegativeButton("Close", null)
                    .create();
        }
    }
}
