/*
 * Robolectric tests that drive the app as a user would, against the local stats API that startApi
 * points CardRepository at before every test. main() builds MainActivity and waits for it; lookUp
 * types a tag, clicks fetch and starts whatever screen the click asked for; tap does the same for
 * a named view on any screen. Every click must be followed by Launcher.await, which idles the main
 * looper until no progress dialog shows, so the fetches the click began are done before anything
 * is read. The very tall screen qualifier lets every list row be laid out, which the getChildAt
 * lookups rely on.
 */
package com.milevio.chesttrackerforcr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job a user does, through the app as it joins itself, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class JobsTest {

    @Before
    public void startApi() throws Exception {
        // This also resets the stored chest cycle to a single slot, so each test's first main()
        // fetches the cycle again and no test sees another test's cycle.
        Launcher.startApi();
    }

    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() returns before the start-up fetches are done; await idles the looper until no
        // dialog is showing, and fails after ten seconds.
        Launcher.await();
        return main;
    }

    /** Types the tag on a new main screen, taps btnGet and opens the screen that it starts. */
    static Activity lookUp(MainActivity main, String tag) throws Exception {
        main.tagInput.setText(tag);
        main.fetchButton.performClick();
        Launcher.await();
        // Returns null when the click started nothing, as for an empty or invalid tag;
        // getNextStartedActivity hands each intent out once, so a later call will not see it
        // again.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : Launcher.start(intent);
    }

    static Activity tap(Activity screen, String view) throws Exception {
        // A name is a view id, or id:index for the row at that adapter position of a RecyclerView,
        // as in rec_members:2.
        Launcher.view(screen, view).performClick();
        Launcher.await();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : Launcher.start(intent);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String title(Activity screen) {
        // Casts to ProfileActivity, so only profile screens may be passed in.
        return ((ProfileActivity) screen).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void looksUpAPlayer() throws Exception {
        MainActivity main = main();
        ProfileActivity profile = (ProfileActivity) lookUp(main, "py2q8lv");
        // The lower-case tag that was typed shows upper-cased in the input once the lookup has
        // run.
        assertEquals("PY2Q8LV", main.tagInput.getText().toString());
        assertEquals("Marlow", title(profile));
    }

    @Test
    public void loadsTheChestCycle() throws Exception {
        main();
        // The cycle fetched at start-up holds 240 chest names, checked here at indexes 0 and 17.
        assertEquals(240, CardRepository.chestOrder.length);
        assertEquals("Silver", CardRepository.chestOrder[0]);
        assertEquals("Giant", CardRepository.chestOrder[17]);
    }

    @Test
    public void showsAProfile() throws Exception {
        Activity p = lookUp(main(), "L0G9RCU");
        assertEquals("Juno", title(p));
        String[] expected = {"Juno", "#L0G9RCU", "3120", "3300", "2471", "Arena 9", "Jungle Arena", "820", "610", "44",
                "1474", "57.343%", "42.657%", "273", "2", "11", "8120/20000", "1760", "64", "Hog Rider", "1210", "30", "7"};
        int[] ids = {R.id.txtPlayerName, R.id.txtPlayerTag, R.id.txtTrophies, R.id.txtMaxTrophies, R.id.txtGlobalRank,
                R.id.txtArenaName, R.id.txtArena, R.id.txtGameWins, R.id.txtGameLosses, R.id.txtDraws, R.id.txtTotalGames,
                R.id.txtWinRate, R.id.txtLossRate, R.id.txtTCWins, R.id.txtWinStreak, R.id.txtLevel, R.id.txtExperience,
                R.id.txtTotalDonate, R.id.txtCardsFound, R.id.txtFavoriteCard, R.id.txtCCWon, R.id.txtTCWon, R.id.txtCMWins};
        // expected and ids pair up by index, so both must keep the same length and order. The
        // rates divide by wins plus losses only: 820 / (820 + 610) gives 57.343% and 610 / 1430
        // gives 42.657%, while total games, 1474, does count the 44 draws.
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(p, ids[i]));
    }

    @Test
    public void showsUpcomingChests() throws Exception {
        ProfileActivity p = (ProfileActivity) lookUp(main(), "PY2Q8LV");
        RecyclerView grid = (RecyclerView) p.findViewById(R.id.rec_chests);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first ten upcoming chests get one slot each, then single slots for chests farther
        // out, here at 21, 31, 51, 82 and 151: fifteen slots in all.
        int[] positions = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 21, 31, 51, 82, 151};
        assertEquals(positions.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < positions.length; i++) assertEquals(positions[i], p.chestSlots.get(i).getPosition());
        int[] icons = {R.drawable.chest_silver, R.drawable.chest_gold, R.drawable.chest_supermagical,
                R.drawable.chest_magical, R.drawable.chest_epic, R.drawable.chest_giant, R.drawable.chest_magical,
                R.drawable.chest_legendary};
        int[] at = {0, 3, 7, 10, 11, 12, 13, 14};
        // at gives the chestSlots index each icon is checked at; index 10 is position 21, the
        // first slot past ten.
        for (int i = 0; i < at.length; i++) assertEquals(icons[i], p.chestSlots.get(at[i]).getImage());
        // The eighth grid cell shows 8, so positions are displayed 1-based.
        assertEquals("8", ((TextView) grid.getChildAt(7).findViewById(R.id.txtPosition)).getText().toString());
    }

    @Test
    public void showsTheDeckAndOpensItsLink() throws Exception {
        ProfileActivity p = (ProfileActivity) lookUp(main(), "PY2Q8LV");
        assertEquals("Level 9", text(p, R.id.txt1));
        // txt1 to txt8 hold the levels of the deck's eight cards.
        assertEquals("Level 10", text(p, R.id.txt8));
        p.findViewById(R.id.imgDeckLink).performClick();
        Intent link = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The deck link opens a view intent whose deck parameter lists the eight cards' numeric
        // ids, joined by semicolons, in deck order.
        assertEquals("https://link.clashroyale.com/deck/en?deck=26000021;26000014;26000011;28000000;28000008;"
                + "26000010;26000038;27000000", link.getDataString());
    }

    @Test
    public void showsShopOffers() throws Exception {
        Activity p = lookUp(main(), "L0G9RCU");
        assertEquals("30 days", text(p, R.id.txtLegenOffer));
        assertEquals("5 days", text(p, R.id.txtEpicOffer));
        // A profile with no arena offer hides the whole arenaOffer row instead of showing a day
        // count.
        assertEquals(View.GONE, p.findViewById(R.id.arenaOffer).getVisibility());
    }

    @Test
    public void opensThePlayersClan() throws Exception {
        Activity clan = tap(lookUp(main(), "PY2Q8LV"), "txtClanName");
        // Tapping the clan name on a profile starts the clan screen, titled with the clan's name.
        assertEquals("Night Owls", ((PlayerClanActivity) clan).getSupportActionBar().getTitle());
        int[] ids = {R.id.txtClanName, R.id.txtClanTag, R.id.txtClanDes, R.id.txtScore, R.id.txtRequiredScore,
                R.id.txtDonations, R.id.txtMemberCount, R.id.txtRegion, R.id.txtClanChest};
        String[] expected = {"Night Owls", "#QV2L9J", "Friendly clan. Donate and war!", "3760", "1500", "412",
                "3 / 50", "Netherlands", "46 / 200 (23.0%)"};
        // The clan chest reads progress over goal and its share: 46 / 200 is 23.0%.
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(clan, ids[i]));
        RecyclerView members = (RecyclerView) clan.findViewById(R.id.rec_members);
        assertTrue(members.getItemDecorationAt(0) instanceof DividerItemDecoration);
        String[] rows = {"1 Juno Leader 3120 20 212 11", "2 Marlow Co-leader 2480 18 130 9", "3 Bram Member 1890 8 70 8"};
        int[] rowIds = {R.id.txtRank, R.id.txtName, R.id.txtRole, R.id.txtTrophies, R.id.txtCrowns, R.id.txtDonations,
                R.id.txtExp};
        for (int r = 0; r < rows.length; r++) {
            List<String> texts = new ArrayList<>();
            for (int id : rowIds) texts.add(((TextView) members.getChildAt(r).findViewById(id)).getText().toString());
            // Each member row's seven text views are joined by spaces in rowIds order, so a row's
            // string breaks if rowIds is reordered.
            assertEquals(rows[r], String.join(" ", texts));
        }
    }

    @Test
    public void opensAMembersProfile() throws Exception {
        Activity clan = tap(lookUp(main(), "PY2Q8LV"), "txtClanName");
        // rec_members:2 clicks the third row, Bram; the profile it starts gets that member's tag,
        // without the hash, as its tag extra.
        Activity member = tap(clan, "rec_members:2");
        assertEquals("Q2VJ8PL", member.getIntent().getStringExtra("tag"));
        assertEquals("Bram", title(member));
        assertEquals("#Q2VJ8PL", text(member, R.id.txtPlayerTag));
        assertEquals("20 days", text(member, R.id.txtEpicOffer));
    }

    @Test
    public void showsNoAdAndNothingBreaks() throws Exception {
        MainActivity main = main();
        Activity profile = lookUp(main, "PY2Q8LV");
        Activity clan = tap(profile, "txtClanName");
        tap(clan, "rec_members:0");
        // lookUp and tap already took each intent they started, so any intent left on these
        // screens would be a start that no step asked for.
        for (Activity screen : new Activity[]{main, profile, clan}) assertNull(shadowOf(screen).getNextStartedActivity());
        // Every dialog shown during the run must have been closed again, so none is left up over a
        // screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    static String font(View view) {
        // Reads the family name that Robolectric's typeface shadow records; for these fonts the
        // tests expect the asset path.
        return shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void usesTheAppsFonts() throws Exception {
        MainActivity main = main();
        assertEquals("fonts/supercellbold.ttf", font(main.fetchButton));
        assertEquals("fonts/supercell.ttf", font(main.tagInput));
        Activity p = lookUp(main, "PY2Q8LV");
        assertEquals("fonts/supercellbold.ttf", font(p.findViewById(R.id.txtPlayerName)));
        // The bold font goes on the button and the player name, the regular one on the tag input
        // and the arena text.
        assertEquals("fonts/supercell.ttf", font(p.findViewById(R.id.txtArena)));
    }
}
