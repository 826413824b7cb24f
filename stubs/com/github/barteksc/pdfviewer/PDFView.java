// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (it renders through pdfium's native
// libraries, built for Android's libc, which can't load on this host): a plain view that opens the file on a
// background thread, counts its pages and, for a file encrypted with the standard security handler (revisions
// 2-4), checks the user password; then it calls the load or the error listener on the main thread.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final byte[] PAD = bytes(0x28, 0xBF, 0x4E, 0x5E, 0x4E, 0x75, 0x8A, 0x41, 0x64, 0x00, 0x4E, 0x56,
            0xFF, 0xFA, 0x01, 0x08, 0x2E, 0x2E, 0x00, 0xB6, 0xD0, 0x68, 0x3E, 0x80, 0x2F, 0x0C, 0xA9, 0xFE, 0x64, 0x53, 0x69, 0x7A);
    private static final String STRING = "(<[^>]*>|\\((?:\\\\.|[^\\\\)])*\\))";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 每次 load 加一；recycle 后或有新的 load 时，旧的结果不再回调 */
    private volatile int mLoad;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Here only pending load results are dropped; the library's recycle also frees the opened
     * document and clears what the view shows.
     */
    public void recycle() {
        mLoad++;
    }

    public final class Configurator {
        private final File mFile;
        private OnLoadCompleteListener mOnLoad;
        private OnErrorListener mOnError;
        private String mPassword;

        private Configurator(File file) {
            mFile = file;
        }

        // 翻页、缩放、抗锯齿的选项属于渲染，这里没有渲染
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            mOnLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            mOnError = listener;
            return this;
        }

        public Configurator password(String password) {
            mPassword = password;
            return this;
        }

        public void load() {
            final int load = ++mLoad;
            new Thread(() -> {
                Throwable error = null;
                int pages = 0;
                try {
                    pages = open(mFile, mPassword);
                } catch (IOException | GeneralSecurityException | RuntimeException e) {
                    error = e;
                }
                final Throwable t = error;
                final int n = pages;
                mHandler.post(() -> {
                    if (load != mLoad) {
                        return;
                    }
                    if (t == null && mOnLoad != null) {
                        mOnLoad.loadComplete(n);
                    } else if (t != null && mOnError != null) {
                        mOnError.onError(t);
                    }
                });
            }).start();
        }
    }

    /** 页数；加密的文件须给对用户密码 */
    static int open(File file, String password) throws IOException, GeneralSecurityException {
        String s = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!s.startsWith("%PDF-")) {
            throw new IOException("文件格式错误");
        }
        Matcher enc = Pattern.compile("/Encrypt\\s+(\\d+)\\s+(\\d+)\\s+R").matcher(s);
        if (enc.find()) {
            Matcher obj = Pattern.compile("(?<!\\d)" + enc.group(1) + "\\s+" + enc.group(2) + "\\s+obj").matcher(s);
            // A null password fails here for any encrypted file, while pdfium first tries an empty
            // user password, so a file locked only with an owner password opens in the library
            // without one.
            if (!obj.find() || password == null || !userPassword(password, s.substring(obj.start(), s.indexOf("endobj", obj.start())), s)) {
                throw new PdfPasswordException("Password required or incorrect password.");
            }
        }
        // Pages are counted by matching /Type /Page in the raw text instead of asking pdfium for
        // the page count; the lookahead keeps /Pages out, so a file with 3 page objects and one
        // page tree gives 3.
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(s);
        int n = 0;
        while (page.find()) {
            n++;
        }
        return n;
    }

    /** 标准安全处理（RC4/MD5，R 2-4）的用户密码校验 */
    private static boolean userPassword(String password, String dict, String file) throws GeneralSecurityException {
        // Only revisions 2 to 4 are worked through; a file with revision 5 or 6 goes through the
        // same steps, which do not give its /U value, so it is reported as a wrong password,
        // whereas pdfium opens such files.
        int r = num(dict, "R", 2);
        int n = r == 2 ? 5 : num(dict, "Length", 40) / 8;
        Matcher idm = Pattern.compile("/ID\\s*\\[\\s*" + STRING).matcher(file);
        byte[] id = idm.find() ? decode(idm.group(1)) : new byte[0];
        byte[] pw = Arrays.copyOf(password.getBytes(StandardCharsets.ISO_8859_1), Math.min(32, password.length()));
        int p = num(dict, "P", 0);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(pw);
        md5.update(PAD, 0, 32 - pw.length);
        md5.update(string(dict, "O"));
        md5.update(bytes(p, p >> 8, p >> 16, p >> 24));
        md5.update(id);
        if (r >= 4 && dict.matches("(?s).*/EncryptMetadata\\s+false.*")) {
            md5.update(bytes(0xFF, 0xFF, 0xFF, 0xFF));
        }
        byte[] key = Arrays.copyOf(md5.digest(), n);
        byte[] check;
        if (r == 2) {
            check = rc4(key, PAD);
        } else {
            for (int i = 0; i < 50; i++) {
                key = Arrays.copyOf(md5.digest(key), n);
            }
            md5.update(PAD);
            check = md5.digest(id);
            for (int i = 0; i < 20; i++) {
                byte[] k = key.clone();
                for (int j = 0; j < k.length; j++) {
                    k[j] ^= i;
                }
                check = rc4(k, check);
            }
        }
        return Arrays.equals(check, Arrays.copyOf(string(dict, "U"), check.length));
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] st = new int[256];
        for (int i = 0; i < 256; i++) {
            st[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + st[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = st[i];
            st[i] = st[j];
            st[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + st[i]) & 0xFF;
            int t = st[i];
            st[i] = st[j];
            st[j] = t;
            out[k] = (byte) (data[k] ^ st[(st[i] + st[j]) & 0xFF]);
        }
        return out;
    }

    private static int num(String dict, String key, int def) {
        Matcher m = Pattern.compile("/" + key + "\\s+(-?\\d+)").matcher(dict);
        return m.find() ? Integer.parseInt(m.group(1)) : def;
    }

    private static byte[] string(String dict, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*" + STRING).matcher(dict);
        return m.find() ? decode(m.group(1)) : new byte[0];
    }

    /** PDF 字符串：<十六进制> 或 (带转义的字面量) */
    private static byte[] decode(String v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (v.startsWith("<")) {
            String h = v.replaceAll("[^0-9A-Fa-f]", "") + "0";
            for (int i = 0; i + 1 < h.length(); i += 2) {
                out.write(Integer.parseInt(h.substring(i, i + 2), 16));
            }
            return out.toByteArray();
        }
        for (int i = 1; i < v.length() - 1; i++) {
            char c = v.charAt(i);
            if (c != '\\') {
                out.write(c);
                continue;
            }
            c = v.charAt(++i);
            int e = i;
            while (e < i + 3 && v.charAt(e) >= '0' && v.charAt(e) <= '7') {
                e++;
            }
            if (e > i) {
                out.write(Integer.parseInt(v.substring(i, e), 8));
                i = e - 1;
            } else {
                int k = "nrtbf".indexOf(c);
                out.write(k >= 0 ? "\n\r\t\b\f".charAt(k) : c);
            }
        }
        return out.toByteArray();
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) {
            b[i] = (byte) v[i];
        }
        return b;
    }
}
