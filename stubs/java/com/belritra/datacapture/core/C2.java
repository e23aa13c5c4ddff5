// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

/** Receives the events of the rule manager. */
public interface C2 {
    void a(Object event);
}
