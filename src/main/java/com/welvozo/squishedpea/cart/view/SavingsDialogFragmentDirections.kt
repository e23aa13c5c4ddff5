/*
 * Defines no navigation actions: the private constructor and empty companion leave nothing to
 * create or call.
 */
package com.welvozo.squishedpea.cart.view

public class SavingsDialogFragmentDirections private constructor() {
    public companion object
}
