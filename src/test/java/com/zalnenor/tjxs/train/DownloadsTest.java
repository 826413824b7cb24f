/*
 * Drives the download centre inside the training tab. downloads() opens the tab, switches to the
 * download page and waits for its file list. The tests open a web page, a video and a PDF entry
 * and check each screen. They also share files and compare the shared video byte for byte with the
 * stub gateway's file, refuse a blank PDF password, and show the net error page after the gateway
 * stops. train is set by downloads() and is used later to reach the tab's search button.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.train.TrainDownLoadDetActivity;
import com.zalnenor.tjxs.biz.train.TrainDownLoadFragment;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.biz.train.preview.VideoPlayerActivity;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** J7 and J8: the download centre opens a PDF, a page or a video, downloads and shares a file. */
public class DownloadsTest extends TrainTestCase {

    private TrainSumFragment train;

    /**
     * trainTab returns the training fragment. Tapping "下载中心" shows the TrainDownLoadFragment
     * child, whose view is the page returned here.
     */
    private View downloads() {
        train = trainTab();
        tap(train.getView(), "下载中心");
        View page = child(train, TrainDownLoadFragment.class).getView();
        waitFor("the files", () -> find(page, "空调安装手册") != null);
        return page;
    }

    /** The share sheet the app asked for, with the file it shares. */
    private Intent shared() {
        // Each poll takes the next started activity and keeps it only if it is a chooser. The
        // shared intent is the chooser's EXTRA_INTENT.
        Intent[] chooser = new Intent[1];
        waitFor("the share sheet", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
            return chooser[0] != null;
        });
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachKindOpensAndAFileIsSharedWhole() throws Exception {
        View page = downloads();
        tap(page, "安全操作规范");
        TrainDownLoadDetActivity web = waitForScreen(TrainDownLoadDetActivity.class);
        assertEquals("安全操作规范", text(web, R.id.tv_title));
        click(web, R.id.ll_top_right);
        assertNotNull(shared());
        // Sharing stores the page in the download folder under its title, and a size above 2048
        // bytes is the check that more than a fragment arrived.
        assertTrue(new File(FileUtil.getPath("/download/") + "安全操作规范").length() > 2048);
        tap(page, "挂机安装演示");
        assertEquals("挂机安装演示", text(waitForScreen(VideoPlayerActivity.class), R.id.tv_top_title));

        // Climbs from the title text to the ancestor row that holds the share button.
        View row = find(page, "挂机安装演示");
        while (row.findViewById(R.id.fl_share) == null) row = (View) row.getParent();
        click(row, R.id.fl_share);
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File file = new File(FileUtil.getPath("/download/") + "挂机安装演示");
        // The shared video file must equal the stub gateway's file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/gateway/files/training/ac-install-demo.mp4").toPath()),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aPdfIsPreviewedAndABlankPasswordRefused() {
        tap(downloads(), "空调安装手册");
        PreviewPDFActivity pdf = waitForScreen(PreviewPDFActivity.class);
        waitFor("the PDF", () -> pdf.findViewById(R.id.fl_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.ll_top_right).getVisibility());

        ((EditText) pdf.findViewById(R.id.et_password)).setText("  ");
        click(pdf, R.id.tv_sure);
        assertToast("请输入密码");
        click(pdf, R.id.ll_top_right);
        assertNotNull(shared());
    }

    @Test
    public void aLostConnectionShowsTheNetErrorPage() {
        View page = downloads();
        // With the gateway stopped, the search fails, and the error text is expected on the
        // download page rather than on the search screen.
        gw.stop();
        click(train.getView(), R.id.tv_search);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("手册");
        click(search, R.id.ll_search);
        waitFor("the net error page", () -> find(page, "网络异常，请下拉刷新重试") != null);
    }
}
