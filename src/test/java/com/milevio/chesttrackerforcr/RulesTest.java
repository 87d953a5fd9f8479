/*
 * Tests the edge rules behind the user jobs, reusing JobsTest's helpers and the local stats API
 * that startApi sets up before each test. profile() fetches a profile answer itself, lets an Edit
 * lambda change the JSON and starts ProfileActivity with the edited text as its data extra, so a
 * test can feed cases the API holds no file for. Some tests overwrite CardRepository's static
 * apiHost or chestOrder; startApi resets both before the next test. chests() renders the chest
 * slots as text, so one string pins the whole list.
 */
package com.milevio.chesttrackerforcr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.milevio.chesttrackerforcr.JobsTest.lookUp;
import static com.milevio.chesttrackerforcr.JobsTest.main;
import static com.milevio.chesttrackerforcr.JobsTest.tap;
import static com.milevio.chesttrackerforcr.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RulesTest {

    /**
     * Unlike Consumer, this lets a lambda call JSONObject methods that throw the checked
     * JSONException.
     */
    interface Edit {
        void on(JSONObject profile) throws JSONException;
    }

    @Before
    public void startApi() throws Exception {
        Launcher.startApi();
    }

    /** Starts the app, then opens the profile screen with the stand-in's answer for tag, edited, as MainActivity hands it on. */
    static ProfileActivity profile(String tag, Edit edit) throws Exception {
        // main() runs first so the app's start-up, chest cycle fetch included, is done before the
        // profile screen opens.
        main();
        // This fetch is called directly on the test thread, so the answer is in hand before the
        // edit runs.
        JSONObject json = new JSONObject(new HttpFetcher().fetch(CardRepository.apiHost + "/profile/" + tag));
        edit.on(json);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        return (ProfileActivity) Launcher.start(intent.putExtra("data", json.toString()));
    }

    static String chests(ProfileActivity p) {
        List<String> shown = new ArrayList<>();
        for (ChestEntry chest : p.chestSlots)
            shown.add(chest.getPosition() + " " + p.getResources().getResourceEntryName(chest.getImage()).substring(6));
        return String.join(", ", shown);
    }

    @Test
    public void chestsWrapTheTableKeepGiantAndMagicPastTenAndPlaceSpecials() throws Exception {
        String[] table = new String[240];
        Arrays.fill(table, "Gold");
        table[239] = "Silver";
        table[0] = "Giant";
        table[30] = "Magic";
        table[60] = "Giant";
        // A table longer than one entry is kept by the main() inside profile(), as
        // chestCycleIsFetchedOnlyWhileNoneIsStored checks, so the screen reads this table.
        CardRepository.chestOrder = table;
        ProfileActivity p = profile("PY2Q8LV", o -> o.put("chestCycle", new JSONObject().put("position", 478)
                .put("superMagicalPos", 482).put("legendaryPos", 728).put("epicPos", 518)));
        assertEquals("1 gold, 2 silver, 3 giant, 4 gold, 5 supermagical, 6 gold, 7 gold, 8 gold, 9 gold, 10 gold, "
                + "33 magical, 41 epic, 63 giant, 251 legendary", chests(p));
        p = profile("GU9C0RY", o -> o.put("chestCycle", new JSONObject().put("position", 0)));
        // From position 0 with no special keys no special slots appear; the Giant at index 0 is
        // slot 1, so the Giant listed past ten is 61.
        assertEquals("1 giant, 2 gold, 3 gold, 4 gold, 5 gold, 6 gold, 7 gold, 8 gold, 9 gold, 10 gold, "
                + "31 magical, 61 giant", chests(p));
    }

    @Test
    public void profileRatesRankStreakExperienceAndOffers() throws Exception {
        ProfileActivity p = profile("GU9C0RY", o -> {
            o.put("games", o.getJSONObject("games").put("wins", 30).put("losses", 10).put("draws", 5));
            // 30 / (30 + 10) is 75.0%, the 5 draws left out. With only an arena key in shopOffers,
            // the other two offer rows must be hidden.
            o.put("shopOffers", new JSONObject().put("arena", 2));
        });
        assertEquals("75.0%", text(p, R.id.txtWinRate));
        assertEquals("25.0%", text(p, R.id.txtLossRate));
        assertEquals("Unranked", text(p, R.id.txtGlobalRank));
        assertEquals("0", text(p, R.id.txtWinStreak));
        // For this profile the rank, streak and experience fields show Unranked, 0 and MAX/MAX
        // rather than numbers.
        assertEquals("MAX/MAX", text(p, R.id.txtExperience));
        assertEquals("2 days", text(p, R.id.txtArenaOffer));
        assertEquals(View.VISIBLE, p.findViewById(R.id.arenaOffer).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.legendOffer).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.epicOffer).getVisibility());
        p = profile("GU9C0RY", o -> o.put("games", o.getJSONObject("games").put("wins", 0).put("losses", 0)));
        assertEquals("0.0%", text(p, R.id.txtWinRate));
        // With no wins and no losses the divisor is zero, yet both rates still read 0.0%.
        assertEquals("0.0%", text(p, R.id.txtLossRate));
    }

    @Test
    public void noClanAndNoMatchedCardTapsStartNothing() throws Exception {
        ProfileActivity p = profile("GU9C0RY", o -> {
            JSONArray deck = o.getJSONArray("currentDeck");
            for (int i = 0; i < deck.length(); i++) deck.getJSONObject(i).put("name", "Unknown Card");
        });
        // With every card renamed no deck card matches, so the deck link starts nothing; the clan
        // tap on this profile starts nothing either, and the last check confirms no intent was
        // left behind.
        assertNull(tap(p, "txtClanName"));
        assertNull(tap(p, "imgDeckLink"));
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void mainScreenChecksTheTagSavesItAsTypedAndStripsTheHash() throws Exception {
        MainActivity main = main();
        assertNull(lookUp(main, ""));
        // An empty tag is refused with a toast before any screen starts.
        assertEquals("Please enter player tag", ShadowToast.getTextOfLatestToast());
        assertNull(lookUp(main, "NOPE0"));
        assertEquals("Invalid tag", ShadowToast.getTextOfLatestToast());
        // Neither refused lookup saved anything to the Tag preference.
        assertEquals("", CardRepository.readPref("Tag"));
        Activity profile = lookUp(main, "#py2q8lv");
        assertEquals("#PY2Q8LV", text(profile, R.id.txtPlayerTag));
        // The typed #py2q8lv comes back upper-cased with its hash both on the profile and in a
        // fresh main screen's input.
        assertEquals("#PY2Q8LV", main().tagInput.getText().toString());
    }

    @Test
    public void chestCycleIsFetchedOnlyWhileNoneIsStored() throws Exception {
        String host = CardRepository.apiHost;
        // Under /down no data folder exists, so the API answers 404, the fetcher gives null and
        // the one-slot cycle stays.
        CardRepository.apiHost = host + "/down";
        main();
        assertEquals(1, CardRepository.chestOrder.length);
        CardRepository.apiHost = host;
        main();
        assertEquals(240, CardRepository.chestOrder.length);
        String[] stored = {"Gold", "Silver"};
        CardRepository.chestOrder = stored;
        main();
        // assertEquals on arrays compares references, so this checks that main() kept the very
        // array stored rather than fetching a new one.
        assertEquals(stored, CardRepository.chestOrder);
    }

    @Test
    public void answersMissingARequiredKeyLeaveTheScreensUnbound() throws Exception {
        // Without the stats key the profile screen binds nothing, so the name stays empty.
        ProfileActivity p = profile("PY2Q8LV", o -> o.remove("stats"));
        assertEquals("", text(p, R.id.txtPlayerName));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerClanActivity.class);
        // NOPE0 has no clan file, so the API's error body leaves the clan screen unbound with no
        // member rows.
        Activity clan = Launcher.start(intent.putExtra("ClanTag", "NOPE0"));
        assertEquals("", text(clan, R.id.txtClanName));
        assertEquals(0, ((RecyclerView) clan.findViewById(R.id.rec_members)).getChildCount());
    }

    @Test
    public void fetcherGivesNullOnAnErrorStatusAndJoinsLinesWithNewlines() throws Exception {
        // An unknown route gets status 404, for which fetch returns null.
        assertNull(new HttpFetcher().fetch(CardRepository.apiHost + "/unknown/route"));
        // The fetcher ends every line, the last included, with a newline, so the file's lines are
        // joined and given one trailing newline.
        String expected = String.join("\n", Files.readAllLines(Paths.get("stubs/api/data/clan/QV2L9J.json"))) + "\n";
        assertEquals(expected, new HttpFetcher().fetch(CardRepository.apiHost + "/clan/QV2L9J"));
    }

    @Test
    public void gridSpacingGoesOnTheFirstRowsTopAndTheFirstColumnsLeft() throws Exception {
        RecyclerView grid = (RecyclerView) lookUp(main(), "PY2Q8LV").findViewById(R.id.rec_chests);
        String offsets = "";
        for (int i = 0; i < 6; i++) {
            Rect rect = new Rect();
            grid.getItemDecorationAt(0).getItemOffsets(rect, grid.getChildAt(i), grid, null);
            offsets += rect.left + "" + rect.top + rect.right + rect.bottom + " ";
        }
        // Each group is left, top, right, bottom run together, which reads unambiguously only for
        // one-digit offsets. With four spans, items 0 to 3 form the first row and get top 1, items
        // 0 and 4 start a row and get left 1, and right and bottom are 1 for all six.
        assertEquals("1111 0111 0111 0111 1011 0011 ", offsets);
    }
}
