// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.spark.ui;

/** How the scan view scans: one barcode per tap, or continuously. */
public enum SparkScanScanningMode { SINGLE, CONTINUOUS }
