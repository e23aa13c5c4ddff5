// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

/** A task the rules act on: a(command) hands it a command, start() runs it. */
public interface G2 {
    void a(Object command);

    void start();
}
