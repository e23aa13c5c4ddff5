/*
 * Declares an empty directions holder whose companion object defines no navigation actions.
 */
package com.welvozo.squishedpea.shop.view

public class AllSalesSortFilterConfigurationFragmentDirections {
  public companion object
}
