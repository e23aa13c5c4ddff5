/*
 * Adapts one of three static MaintenanceModeFragment callbacks to Kotlin's one-argument function
 * type, so one class can serve as the handler for three separate Boolean flags.
 */
package com.welvozo.squishedpea.application.maintenancemode.view;

import kotlin.jvm.functions.Function1;

public final class MaintenanceModeToggleHandler implements Function1 {
    public final int which;
    public final MaintenanceModeFragment fragment;

    public MaintenanceModeToggleHandler(MaintenanceModeFragment maintenanceModeFragment, int which) {
        this.which = which;
        this.fragment = maintenanceModeFragment;
    }

    // Routes the observed Boolean to one of three fragment callbacks, chosen by "which".
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object flag) {
        // Only 0 and 1 pick the first and second callbacks, and every other value, negatives
        // included, reaches the third. A non-Boolean argument fails the cast with
        // ClassCastException.
        switch (this.which) {
            case 0:
                return MaintenanceModeFragment.onFirstFlagChanged(this.fragment, (Boolean) flag);
            case 1:
                return MaintenanceModeFragment.onSecondFlagChanged(this.fragment, (Boolean) flag);
            default:
                return MaintenanceModeFragment.onThirdFlagChanged(this.fragment, (Boolean) flag);
        }
    }
}
