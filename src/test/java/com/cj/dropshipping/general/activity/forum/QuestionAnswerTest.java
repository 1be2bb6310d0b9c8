/*
 * Signs in, opens the question detail screen for id "2003" from the main activity, and waits until
 * the question text and one answerer appear, with a second answerer checked right after. It then
 * taps that answer's row. The screen that opens must repeat the question title, show an answer
 * count and carry the "Answer" title.
 */
package com.cj.dropshipping.general.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question with its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    @Before
    public void setUp() {
        StandIn.signIn();
    }

    @Test
    public void questionShowsItsAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionAnswerDetailActivity.startInstanceActivity(main, "2003");
        QuestionAnswerDetailActivity qa = StandIn.next(main, QuestionAnswerDetailActivity.class);
        // The wait polls until the laid-out screen holds both the question and the first answerer.
        // The next assert passes the screen's texts as its failure message, so a missing second
        // answerer prints everything that was shown.
        StandIn.waitFor("question and answer", () -> StandIn.shows(ArticleDetailTest.laidOut(qa), "How long does shipping to Canada take?")
                && StandIn.shows(ArticleDetailTest.laidOut(qa), "Lee Maker"));
        assertTrue(StandIn.texts(ArticleDetailTest.laidOut(qa)).toString(), StandIn.shows(ArticleDetailTest.laidOut(qa), "Sam Seller"));

        // an answer opens in the detail screen under its question's header
        StandIn.row(qa.findViewById(R.id.recyclerView), "Lee Maker").performClick();
        ArticleDetailActivity2 answer = StandIn.next(qa, ArticleDetailActivity2.class);
        StandIn.waitFor("answer", () -> StandIn.shows(ArticleDetailTest.laidOut(answer), "Lee Maker"));
        assertTrue(StandIn.shows(answer.findViewById(R.id.tv_question_title), "How long does shipping to Canada take?"));
        assertTrue(StandIn.shows(answer.findViewById(R.id.tv_view_total_answer), "View all 1 answers"));
        assertEquals("Answer", ((android.widget.TextView) answer.findViewById(R.id.titleView)).getText().toString());
    }
}
