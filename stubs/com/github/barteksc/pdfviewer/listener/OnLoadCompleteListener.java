// Stand-in for android-pdf-viewer's OnLoadCompleteListener (see PDFView): called with the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
