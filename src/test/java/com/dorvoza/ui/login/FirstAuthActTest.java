/*
 * Drives the post-certification preference screen as signed-in user 3 against a local backend,
 * then reads the backend's prefs and follows rows to check what submit stored. FirstAuthAct loads
 * four recommended industries, all ticked, and a list of suggested users. The test unticks one
 * industry and submits. Each test starts its own backend in setUp and stops it in tearDown.
 */
package com.dorvoza.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** After certification, the ticked recommended industries are saved and the suggested people followed. */
@RunWith(RobolectricTestRunner.class)
public class FirstAuthActTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Every request in the test is made as user id 3, which is the id the assertions filter
        // on.
        Screens.signIn(backend, "3");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void submitFollowsTheSuggestedPeopleNotYetFollowedAndSavesTheTickedIndustries() {
        FirstAuthAct first = Robolectric.buildActivity(FirstAuthAct.class).setup().get();
        // Both lists load from the backend asynchronously. Waiting for four industries and at
        // least one suggested user keeps the click below from landing on an empty list.
        assertTrue(Screens.waitFor(() -> first.rvIndustry.getAdapter().getItemCount() == 4
                && first.rvUser.getAdapter().getItemCount() > 0));
        // all four start ticked: untick 有色金属
        Screens.findText(first.rvIndustry, "有色金属").performClick();
        Screens.tap(first.findViewById(R.id.tvSubmit));
        assertTrue(first.isFinishing());
        // Four ticked industries minus the one unticked gives three prefs rows for user 3. The
        // wait covers the asynchronous save.
        assertTrue(Screens.waitFor(() -> backend.rows("prefs").stream().filter(p -> "3".equals(p.getString("user_id"))).count() == 3));
        String unticked = backend.rows("industries").stream().filter(i -> "有色金属".equals(i.getString("name")))
                .findFirst().get().getString("id");
        assertTrue(backend.rows("prefs").stream().noneMatch(p -> "3".equals(p.getString("user_id")) && unticked.equals(p.getString("ind_id"))));
        List<String> followed = backend.rows("follows").stream()
                .filter(f -> "3".equals(f.getString("m_user_id"))).map(f -> f.getString("b_user_id")).sorted()
                .collect(Collectors.toList());
        // user 1 was already followed: one follow row each, no duplicate
        assertEquals(followed.stream().distinct().count(), followed.size());
        // More than one row means at least one suggested user was newly followed on top of the
        // existing follow.
        assertTrue(followed.size() > 1);
    }
}
