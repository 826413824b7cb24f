/*
 * Static helpers for Android views: screen metrics stored into TjxsLib, EditText input filters,
 * hiding the keyboard, compound icons, centering a RecyclerView item, background colors, the
 * clipboard, file sharing and a double-click guard. The three filter methods share setFilters,
 * which pairs a per-code-point filter decided by accept with a length limit. The click guard keeps
 * one static timestamp for every caller.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.io.File;

/**
 * 控件相关工具
 */
public class ViewUtil {

    private static final int FILTER_EMOJI = 0;
    private static final int FILTER_SPECIAL = 1;
    private static final int FILTER_NAME = 2;
    /**
     * Time of the last accepted click in milliseconds, starting at 0. One value serves every view,
     * so a click on one button can block another within the window.
     */
    private static long mLastClickTime;

    /**
     * 按当前窗口填入 TjxsLib 的屏幕密度与宽高
     */
    public static void setDensityWH(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        TjxsLib.density = dm.density;
        TjxsLib.width = dm.widthPixels;
        TjxsLib.height = dm.heightPixels;
    }

    /**
     * 结束下拉刷新或上拉加载
     */
    public static void setRefreshComplete(SmartRefreshLayout refreshLayout, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 过滤表情，限制长度
     */
    public static void filterEmoji(EditText editText, int maxLength) {
        setFilters(editText, FILTER_EMOJI, maxLength);
    }

    /**
     * 只允许文字、字母、数字和空白，限制长度
     */
    public static void filterEmojiAndSpecial(EditText editText, int maxLength) {
        setFilters(editText, FILTER_SPECIAL, maxLength);
    }

    /**
     * 姓名：只允许文字、字母、"·"和空格，限制长度
     */
    public static void filterForName(EditText editText, int maxLength) {
        setFilters(editText, FILTER_NAME, maxLength);
    }

    private static void setFilters(EditText editText, final int mode, int maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                // Walks by code point, not by char, so a surrogate pair is kept or dropped as a
                // whole; n is 2 for supplementary characters.
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    int n = Character.charCount(cp);
                    if (accept(cp, mode)) {
                        sb.append(source, i, i + n);
                    } else {
                        changed = true;
                    }
                    i += n;
                }
                // Returning null keeps the input unchanged. A builder is returned only when
                // something was dropped, so a pasted letter followed by an emoji yields just the
                // letter.
                return changed ? sb : null;
            }
        };
        // The character filter runs first, so dropped code points do not count toward maxLength.
        // setFilters replaces any filters set earlier, including ones from XML.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    private static boolean accept(int cp, int mode) {
        // Any supplementary code point, plus the listed ranges and single values, counts as emoji
        // and is refused in every mode before the mode is checked.
        boolean emoji = Character.isSupplementaryCodePoint(cp) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3;
        if (emoji) {
            return false;
        }
        switch (mode) {
            case FILTER_SPECIAL:
                // FILTER_SPECIAL keeps letters, digits and whitespace, so punctuation such as "@"
                // or "," is dropped.
                return Character.isLetterOrDigit(cp) || Character.isWhitespace(cp);
            case FILTER_NAME:
                // Beyond letters, only the middle dot and the plain space are allowed; digits are
                // dropped.
                return Character.isLetter(cp) || cp == '·' || cp == ' ';
            default:
                return true;
        }
    }

    public static void hideInputWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's token is used, so the call still targets this
        // window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 右侧图标，resId 为 0 时去掉
     */
    public static void setRightIcon(Activity activity, TextView textView, @DrawableRes int resId) {
        setRightIcon(textView, resId);
    }

    public static void setRightIcon(TextView textView, @DrawableRes int resId) {
        // The other three sides are set to 0 as well, so any existing left, top or bottom icon is
        // removed along with the old right one.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * 左侧图标，paddingDp 为图文间距(dp)
     */
    public static void setLeftIcon(Activity activity, TextView textView, @DrawableRes int resId, int paddingDp) {
        setLeftIcon(textView, resId, paddingDp);
    }

    public static void setLeftIcon(TextView textView, @DrawableRes int resId, int paddingDp) {
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(textView.getContext(), paddingDp));
    }

    /**
     * 横向列表中把 position 项滚到中间
     */
    public static void moveRcvItemToCenter(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = manager.findViewByPosition(position);
        // findViewByPosition returns null when the item is not laid out, so the list only scrolls
        // it into view, without centering it.
        if (child == null) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        // Gives the distance from the item's center to the list's center. An item at left 500 with
        // width 200 in a 600-wide list gives 500 + 100 - 300 = 300 px to scroll right.
        int offset = child.getLeft() + child.getWidth() / 2 - recyclerView.getWidth() / 2;
        recyclerView.smoothScrollBy(offset, 0);
    }

    /**
     * 背景为 shape 时改其填充色，否则直接设背景色
     */
    public static void setViewShapeColor(TextView textView, int color) {
        Drawable background = textView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            textView.setBackgroundColor(color);
        }
    }

    /**
     * color 形如 "#FF6633"，为空时不改
     */
    public static void setViewShapeColor(TextView textView, String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on a malformed string; only null or
            // empty input is skipped.
            setViewShapeColor(textView, Color.parseColor(color));
        }
    }

    /**
     * 复制到剪贴板并提示
     */
    public static void copyValue(String text, String toast) {
        ClipboardManager cm = (ClipboardManager) TjxsLib.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        TjxsLib.showToast(toast);
    }

    /**
     * 调用系统分享发送文件
     */
    public static void doSystemShareFile(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(FileUtil.getMimeType(file));
        // The stream URI comes from AndPermission.getFileUri, and FLAG_GRANT_READ_URI_PERMISSION
        // lets the chosen app read it.
        intent.putExtra(Intent.EXTRA_STREAM, AndPermission.getFileUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    /**
     * 距上次点击不足 ms 毫秒视为重复点击
     */
    public static boolean isFastDoubleClick(int ms) {
        long now = System.currentTimeMillis();
        // A rejected click does not update the timestamp. With 500 ms and a click accepted at
        // 1000, taps at 1300 and 1450 are blocked and one at 1550 is accepted.
        if (now - mLastClickTime < ms) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }
}
