// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.exception;

public class NoValueException extends RuntimeException {

    public NoValueException(String message) {
        super(message);
    }
}
