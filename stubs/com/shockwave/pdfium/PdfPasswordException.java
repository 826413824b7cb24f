// Stand-in for pdfium-android's com.shockwave.pdfium.PdfPasswordException (pdfium's native library can't
// load on this host): thrown to PDFView's error listener when an encrypted file gets no or a wrong password.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
