package com.milevio.chesttrackerforcr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import statsapi.StatsApi;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app on this machine, where Robolectric is its host:
 * mvn -q test -Dtest=Launcher -Dtag=PY2Q8LV -Dtaps=imgDeckLink,txtClanName,rec_members:2
 * It starts the stats API stand-in and points the app at it, launches MainActivity, types the tag
 * into edtPlayerTag and taps btnGet, then each view that taps names on the screen shown (a list
 * row as id:index). Each screen that the app starts is started as Android would, and printed as a
 * user sees it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class Launcher {
    private static StatsApi api;

    /** Starts the stand-in once and points the app's host setting at it. */
    static void startApi() throws Exception {
        if (api == null) api = new StatsApi();
        CardRepository.apiHost = api.url();
        // A new process holds no chest cycle yet.
        CardRepository.chestOrder = new String[1];
    }

    /** Runs the main looper until no fetch's "Please wait..." dialog is showing. */
    static void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) busy |= dialog.isShowing();
            if (!busy) return;
            Thread.sleep(10);
        }
        throw new AssertionError("a fetch did not finish");
    }

    /** Starts the screen that an intent names, as Android would, and lets its fetches finish. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        await();
        return activity;
    }

    static View view(Activity screen, String name) {
        String[] parts = name.split(":");
        View view = screen.findViewById(screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName()));
        if (parts.length == 1) return view;
        return ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(parts[1])).itemView;
    }

    @Test
    public void run() throws Exception {
        startApi();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        ((TextView) screen.findViewById(R.id.edtPlayerTag)).setText(System.getProperty("tag", ""));
        print(screen);
        List<String> taps = new ArrayList<>(Arrays.asList(("btnGet," + System.getProperty("taps", "")).split(",")));
        taps.remove("");
        for (String tap : taps) {
            System.out.println("-- tap " + tap);
            int toasts = ShadowToast.shownToastCount();
            view(screen, tap).performClick();
            await();
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                System.out.println("opens: " + intent.getDataString());
            } else if (intent != null) {
                screen = start(intent);
                print(screen);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ", title: "
                + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        if (view.getVisibility() != View.VISIBLE) {
            if (id != null) System.out.println("hidden: " + id);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(i), texts);
                System.out.println(id + "[" + i + "]: " + String.join(" | ", texts));
            }
        } else if (view instanceof TextView) {
            if (id != null) System.out.println(id + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
    }
}
