/*
 * Drives the main screen's back-button flow against the test server. The first back press, with a
 * survey pending, opens a two-step survey popup, and each step's answers are checked as stored
 * server rows. The next two presses show the exit toast and then launch the home screen.
 */
package com.ralbevex.eConnect.pages.index;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BackTest extends AppJob {

    @Test
    public void surveyOnceThenTwoBacksGoHome() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // Waits for the view model's survey event, so the back press below has a survey to show.
        until(() -> MainShellTest.vm(main).surveyEvent.getValue() != null);
        main.onBackPressed();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View root = pop.getContentView();
        RecyclerView scores = root.findViewById(R.id.ques_nps);
        // Measures and lays out the score list by hand so its view holders exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        scores.measure(0, 0);
        scores.layout(0, 0, 1080, 200);
        // Adapter position 7 is the eighth score, which the server stores as "8", as the assertion
        // below checks.
        scores.findViewHolderForAdapterPosition(7).itemView.performClick();
        click(root, "提交");
        // Submitting reaches the server asynchronously, so the test polls the answers table
        // instead of asserting at once.
        until(() -> server.table("answers").size() == 1);
        assertEquals("8", server.table("answers").get(0).get("satisfactionLevel").getAsString());

        assertNotNull(text(root, "您希望我们改进哪些方面？"));
        click(root, "页面设计");
        ((EditText) root.findViewById(R.id.ques1_edit)).setText("字再大些");
        click(root, "提交");
        until(() -> server.table("answers").size() == 2);
        // The second submit is its own row; the first entry of its surveyAnswerVOList carries the
        // tag, the free text and the question id "sq2".
        JsonObject answer = server.table("answers").get(1).getAsJsonArray("surveyAnswerVOList").get(0).getAsJsonObject();
        assertEquals("页面设计", answer.get("tagList").getAsString());
        assertEquals("字再大些", answer.get("textBoxContent").getAsString());
        assertEquals("sq2", answer.get("surveyQuestionId").getAsString());
        assertFalse(pop.isShowing());

        // With the survey done, back presses go to the exit logic: the first shows a toast, the
        // second starts a MAIN/HOME intent.
        main.onBackPressed();
        assertEquals("再次点击返回键退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
