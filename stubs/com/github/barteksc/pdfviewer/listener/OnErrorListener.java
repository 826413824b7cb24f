// Stand-in for android-pdf-viewer's OnErrorListener (see PDFView): called when a file can't be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
