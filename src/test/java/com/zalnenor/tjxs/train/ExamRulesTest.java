/*
 * Exercises the exam screen on the paper startExam opens, and reads what the app saved from the
 * gateway's store by exam id. Exam record 3 is the one the first start creates, and a retake makes
 * record 4. Answers are checked on screen, through option colours and the answer card's counts,
 * and in the stored sheet; move spaces previous and next taps apart so the screen does not merge
 * them.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonArray;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.train.AnswerCardActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.ExamResultActivity;

import org.junit.Test;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

/** J4 and J11: the answer card, the answer kept when moving back, the timer, a failed exam reviewed and retaken. */
public class ExamRulesTest extends TrainTestCase {

    /**
     * The answer array of one sheet entry of a stored exam; saved(3, 0) is what exam 3 holds for
     * its first question.
     */
    private JsonArray saved(long examId, int index) {
        return stored("exams", examId).getAsJsonArray("sheet").get(index).getAsJsonObject().getAsJsonArray("answer");
    }

    @Test
    public void theAnswerIsKeptWhenMovingBackAndTheCardShowsWhatIsDone() {
        ExamActivity exam = startExam();
        tap(exam, "牢固的独立挂点上");
        question(exam, SECOND);
        // The single-choice tap both saved the choice and moved on, and the stored array holds the
        // one option chosen.
        assertEquals("[4012]", saved(3, 0).toString());
        move(exam, R.id.tv_previous);
        question(exam, FIRST);
        assertEquals(color(exam, R.color.color_ff6633), find(exam, "牢固的独立挂点上").getCurrentTextColor());
        // Going back shows the kept choice in the highlight colour and the other option in the
        // plain one.
        assertEquals(color(exam, R.color.color_333333), find(exam, "室外机支架上").getCurrentTextColor());

        click(exam, R.id.tv_answercard);
        AnswerCardActivity card = waitForScreen(AnswerCardActivity.class);
        assertEquals("共3题", text(card, R.id.tv_num_total));
        assertEquals("1", text(card, R.id.tv_num_ready));
        // Three questions with one answered leave 3 - 1 = 2 not done.
        assertEquals("2", text(card, R.id.tv_num_not));
        tap(card.findViewById(R.id.rcv_answercard), "3");
        question(exam, THIRD);
        assertEquals("3", text(exam, R.id.tv_num_cur));
    }

    /** One answer wrong and two left out scores nothing: failed; its wrong answers shown, then taken again. */
    @Test
    public void aFailedExamIsReviewedAndRetaken() {
        ExamActivity exam = startExam();
        tap(exam, "室外机支架上");
        question(exam, SECOND);
        click(exam, R.id.tv_answercard);
        AnswerCardActivity card = waitForScreen(AnswerCardActivity.class);
        click(card, R.id.tv_submit);
        tap(dialog("考试共3道题，还有2道题未完成，确定交卷吗？").getWindow().getDecorView(), "交卷");

        ExamResultActivity result = waitForScreen(ExamResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_failed).getVisibility());
        assertEquals(0, stored("exams", 3).get("score").getAsInt());
        assertEquals(0, stored("exams", 3).get("pass").getAsInt());
        // The wrong answer and both unanswered questions all count as wrong, which gives a score
        // of 0 and no pass.
        assertEquals(3, stored("exams", 3).get("wrongCount").getAsInt());

        click(result, R.id.tv_preview);
        ExamActivity review = question(waitForScreen(ExamActivity.class), FIRST);
        // Review mode hides the answer card; the correct option shows green and the wrongly chosen
        // one red.
        assertEquals(View.GONE, review.findViewById(R.id.tv_answercard).getVisibility());
        assertEquals(color(review, R.color.color_61c748), find(review, "牢固的独立挂点上").getCurrentTextColor());
        assertEquals(color(review, R.color.color_f43813), find(review, "室外机支架上").getCurrentTextColor());
        move(review, R.id.tv_next);
        question(review, SECOND);
        click(review, R.id.iv_top_back);

        click(result, R.id.tv_again);
        question(waitForScreen(ExamActivity.class), FIRST);
        // The retake is exam 4, which has no pass field until it is submitted.
        assertFalse(stored("exams", 4).has("pass"));
    }

    /** The countdown runs on the main looper's clock here, which waitFor advances. */
    @Test
    public void theTimerSubmitsByItself() {
        // Computation work, the countdown included, is put on the main thread, so idling the main
        // looper moves it forward.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        stored("examPapers", 4).addProperty("duration", 3000);
        ExamActivity exam = startExam();
        tap(exam, "牢固的独立挂点上");

        ExamResultActivity result = waitForScreen(ExamResultActivity.class);
        assertToast("考试时间到，已自动交卷");
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_failed).getVisibility());
        // One right answer of the three scores 40 here, still a fail.
        assertEquals(40, stored("exams", 3).get("score").getAsInt());
    }

    /** Leaving the exam screen does not end the exam: mine's online training opens it where it was. */
    @Test
    public void anUnfinishedExamResumesFromOnlineTraining() {
        ExamActivity exam = startExam();
        tap(exam, "牢固的独立挂点上");
        question(exam, SECOND);

        click(main, R.id.rb_main_mine);
        click(main, R.id.fl_train);
        // The first answer had moved the exam to its second question before leaving, and that is
        // where it reopens.
        ExamActivity resumed = question(waitForScreen(ExamActivity.class), SECOND);
        assertEquals("2", text(resumed, R.id.tv_num_cur));
        // Only the first four characters are compared, as the running seconds differ from run to
        // run.
        assertEquals("00:2", text(resumed, R.id.tv_time).substring(0, 4));
        click(resumed, R.id.tv_answercard);
        assertEquals("1", text(waitForScreen(AnswerCardActivity.class), R.id.tv_num_ready));
    }
}
