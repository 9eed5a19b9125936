/*
 * Drives the FAQ screens against the stub portal using the shared PortalTestCase helpers. The FAQ
 * tab's list and Personal's Help list each wait for the portal's two seeded top categories.
 * Questions are then opened through open(), which expands a sub-category in the nested
 * ExpandableListView and taps the question's clickable ancestor. Two tests change portal.state()
 * mid-test, adding a category or removing a question, so the app's next request reads the changed
 * data. Checks compare the text that visibleText and text() read from shown views.
 */
package com.rw.mango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.ui.activity.user.FaqDetailActivity;
import com.rw.mango.ui.activity.user.FaqListActivity;
import com.rw.mango.ui.fragment.main.FaqListFragment;
import com.rw.mango.ui.fragment.main.PersonalFragment;

import org.junit.Test;

/** The FAQ tab, Personal's Help list and a question's answer. */
public class FaqTest extends PortalTestCase {

    @Test
    public void faqTabListsTheCategoriesAndOpensAnAnswer() throws Exception {
        // No signIn: freshStateAndPortal leaves the app signed out, so the FAQ tab is reached
        // without an account.
        MainActivity main = launch();
        tab(main, MainActivity.INDEX_ORDER);
        View faq = fragment(main, FaqListFragment.class).getView();
        RecyclerView list = faq.findViewById(R.id.rv_faq);
        // The adapter counts top categories only, Account and Packs and recharge. It fills after
        // the portal answers on another thread, hence waitFor rather than a direct check.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String shown = visibleText(list);
        // visibleText writes one line per shown TextView in layout order, so this pins each
        // category directly above its sub-categories. The first argument prints the real text if
        // it fails.
        assertTrue(shown, shown.contains("Account\nSigning in\nPacks and recharge\nPacks\nRecharge"));

        FaqDetailActivity detail = open(main, list, "Signing in", "How do I set a password?");
        // The title is set at once, but the answer arrives later from the portal; waiting for
        // non-empty content avoids reading it too early.
        waitFor(() -> !text(detail, R.id.tv_question_content).isEmpty());
        assertEquals("How do I set a password?", text(detail, R.id.tv_question_title));
        // The expected answer is read from the portal's faqAnswers entry under key 312, so the
        // test does not copy the text.
        assertEquals(portal.state().getAsJsonObject("faqAnswers").get("312").getAsString(),
                text(detail, R.id.tv_question_content));
    }

    @Test
    public void helpListsTheFaqsAndPullingRefreshesThem() throws Exception {
        // Signed out, the Personal tab would start LoginActivity (see LoginTest.loginScreen), so a
        // card is stored first.
        signIn("0781000101");
        MainActivity main = launch();
        tab(main, MainActivity.INDEX_PERSON);
        tap(fragment(main, PersonalFragment.class).getView().findViewById(R.id.ll_help));
        FaqListActivity help = startedBy(main, FaqListActivity.class);
        RecyclerView list = help.findViewById(R.id.rv_faq);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Only the portal's state changes here; the shown list keeps its 2 categories until the
        // app asks again.
        portal.state().getAsJsonArray("faqs").add(JsonParser.parseString(
                "{\"cateName\": \"Stores\", \"subCategory\": [{\"id\": 51, \"cateName\": \"Opening hours\","
                        + " \"faqQas\": [{\"id\": 511, \"title\": \"When are stores open?\"}]}]}"));
        // A positive dy drags down from the layout's top, the pull-to-refresh gesture that makes
        // the Help list ask the portal again.
        pull(help.findViewById(R.id.srf_faq), 400);
        // 3 is the two seeded categories plus Stores.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(visibleText(list).contains("Stores\nOpening hours"));
    }

    @Test
    public void aQuestionThePortalNoLongerHasShowsItsRefusal() throws Exception {
        MainActivity main = launch();
        tab(main, MainActivity.INDEX_ORDER);
        RecyclerView list = fragment(main, FaqListFragment.class).getView().findViewById(R.id.rv_faq);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Path: second top category (index 1), its first sub-category, its question list. Removing
        // the first question after the list is shown leaves the app holding a question that the
        // portal has dropped.
        JsonArray questions = portal.state().getAsJsonArray("faqs").get(1).getAsJsonObject()
                .getAsJsonArray("subCategory").get(0).getAsJsonObject().getAsJsonArray("faqQas");
        questions.remove(0);

        FaqDetailActivity detail = open(main, list, "Packs", "How do I buy a pack?");
        // The detail screen still starts, then asks the portal for the answer; the refusal shows
        // as a toast and the content stays empty.
        waitFor(() -> "This question does not exist".equals(toast()));
        assertEquals("", text(detail, R.id.tv_question_content));
    }

    /** Expands the sub-category of the list and taps the question: FaqDetailActivity starts. */
    static FaqDetailActivity open(Activity from, RecyclerView list, String subCategory, String question) {
        // find returns the shown TextView with exactly this text, or null, in which case the climb
        // below throws NullPointerException.
        View group = find(list, subCategory);
        // Climbs from the label to the row that is a direct child of the ExpandableListView,
        // because performItemClick needs that row view.
        while (!(group.getParent() instanceof ExpandableListView)) {
            group = (View) group.getParent();
        }
        ExpandableListView questions = (ExpandableListView) group.getParent();
        // The row's index among the list's current children is passed as the position.
        questions.performItemClick(group, questions.indexOfChild(group), 0);
        // Expanding adds the question rows on a later layout pass, so the test waits until the
        // question's text is shown.
        waitFor(() -> find(list, question) != null);
        View row = find(list, question);
        // The label itself has no listener; the nearest ancestor with one is the row whose click
        // starts the detail screen.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        // The start is asked of the activity passed in, so startedBy checks that activity's
        // started intents.
        return startedBy(from, FaqDetailActivity.class);
    }
}
