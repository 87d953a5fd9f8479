/*
 * Holds app-wide static state: a fixed catalog of card entries, a few shared settings values, and
 * a thin key-value wrapper over Android SharedPreferences. initPrefs must run before readPref or
 * writePref, because both dereference the prefs field, which stays null until then. loadCards
 * fills the shared cards list once, and repeat calls leave it unchanged. Every member is static,
 * so all callers share the same list, array and preferences handle.
 */
package com.milevio.chesttrackerforcr;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Static-only holder: nothing here depends on an instance, and the list, array and preferences
 * handle live as long as the class is loaded.
 */
public class CardRepository {

    public static String testDeviceId = "YOUR_HEX_KEY";
    /**
     * The stats API host that every request and image URL starts with.
     */
    public static String apiHost = "http://api.cr-api.com";
    /**
     * A one-slot array whose single element starts as null until some caller assigns it.
     */
    public static String[] chestOrder = new String[1];

    /**
     * Set only by initPrefs, so it is null before that call and readPref or writePref would then
     * throw a NullPointerException.
     */
    private static SharedPreferences prefs;

    /**
     * Looks the key up in the shared preferences file, and a key that was never written yields an
     * empty string rather than null.
     */
    public static String readPref(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Public and mutable, so any caller can read or change the same list that loadCards fills.
     */
    public static ArrayList<CardIcon> cards = new ArrayList<>();

    /**
     * Builds the catalog in place, grouped by rarity label in the order Common, Rare, Epic,
     * Legendary, giving 21, 22, 22 and 13 entries, which is 78 in all.
     */
    public static void loadCards() {
        // The size check makes the method idempotent: a second call finds 78 entries and adds
        // nothing, so the list never holds duplicates. If anything else has already put even one
        // entry in the list, the whole catalog is skipped.
        if (cards.size() == 0) {
            //add each card to an ArrayList.
            cards.add(new CardIcon("Common", "Skeletons", 1, R.drawable.skeletons));
            cards.add(new CardIcon("Common", "Ice Spirit", 1, R.drawable.ice_spirit));
            cards.add(new CardIcon("Common", "Goblins", 2, R.drawable.goblins));
            cards.add(new CardIcon("Common", "Spear Goblins", 2, R.drawable.spear_goblins));
            cards.add(new CardIcon("Common", "Fire Spirits", 2, R.drawable.fire_spirits));
            cards.add(new CardIcon("Common", "Bats", 2, R.drawable.bats));
            cards.add(new CardIcon("Common", "Knight", 3, R.drawable.knight));
            cards.add(new CardIcon("Common", "Archers", 3, R.drawable.archers));
            cards.add(new CardIcon("Common", "Minions", 3, R.drawable.minions));
            cards.add(new CardIcon("Common", "Bomber", 3, R.drawable.bomber));
            cards.add(new CardIcon("Common", "Goblin Gang", 3, R.drawable.goblin_gang));
            cards.add(new CardIcon("Common", "Skeleton Barrel", 3, R.drawable.skeleton_barrel));
            cards.add(new CardIcon("Common", "Barbarians", 5, R.drawable.barbarians));
            cards.add(new CardIcon("Common", "Minion Horde", 5, R.drawable.minion_horde));
            cards.add(new CardIcon("Common", "Royal Giant", 6, R.drawable.royal_giant));
            cards.add(new CardIcon("Common", "Elite Barbarians", 6, R.drawable.elite_barbarians));
            cards.add(new CardIcon("Common", "Cannon", 3, R.drawable.cannon));
            cards.add(new CardIcon("Common", "Mortar", 4, R.drawable.mortar));
            cards.add(new CardIcon("Common", "Tesla", 4, R.drawable.tesla));
            cards.add(new CardIcon("Common", "Zap", 2, R.drawable.zap));
            cards.add(new CardIcon("Common", "Arrows", 3, R.drawable.arrows));

            cards.add(new CardIcon("Rare", "Ice Golem", 2, R.drawable.ice_golem));
            cards.add(new CardIcon("Rare", "Mega Minion", 3, R.drawable.mega_minion));
            cards.add(new CardIcon("Rare", "Dart Goblin", 3, R.drawable.dart_goblin));
            cards.add(new CardIcon("Rare", "Valkyrie", 4, R.drawable.valkyrie));
            cards.add(new CardIcon("Rare", "Musketeer", 4, R.drawable.musketeer));
            cards.add(new CardIcon("Rare", "Mini P.E.K.K.A", 4, R.drawable.mini_pekka));
            cards.add(new CardIcon("Rare", "Hog Rider", 4, R.drawable.hog_rider));
            cards.add(new CardIcon("Rare", "Battle Ram", 4, R.drawable.battle_ram));
            cards.add(new CardIcon("Rare", "Flying Machine", 4, R.drawable.flying_machine));
            cards.add(new CardIcon("Rare", "Giant", 5, R.drawable.giant));
            cards.add(new CardIcon("Rare", "Wizard", 5, R.drawable.wizard));
            cards.add(new CardIcon("Rare", "Three Musketeers", 9, R.drawable.three_musketeers));
            cards.add(new CardIcon("Rare", "Tombstone", 3, R.drawable.tombstone));
            cards.add(new CardIcon("Rare", "Furnace", 4, R.drawable.furnace));
            cards.add(new CardIcon("Rare", "Goblin Hut", 5, R.drawable.goblin_hut));
            cards.add(new CardIcon("Rare", "Inferno Tower", 5, R.drawable.inferno_tower));
            cards.add(new CardIcon("Rare", "Bomb Tower", 5, R.drawable.bomb_tower));
            cards.add(new CardIcon("Rare", "Elixir Collector", 6, R.drawable.elixir_collector));
            cards.add(new CardIcon("Rare", "Barbarian Hut", 7, R.drawable.barbarian_hut));
            cards.add(new CardIcon("Rare", "Heal", 3, R.drawable.heal));
            cards.add(new CardIcon("Rare", "FireBall", 4, R.drawable.fireball));
            cards.add(new CardIcon("Rare", "Rocket", 6, R.drawable.rocket));

            cards.add(new CardIcon("Epic", "Skeleton Army", 3, R.drawable.skeleton_army));
            cards.add(new CardIcon("Epic", "Guards", 3, R.drawable.guards));
            cards.add(new CardIcon("Epic", "Baby Dragon", 4, R.drawable.baby_dragon));
            cards.add(new CardIcon("Epic", "Dark Prince", 4, R.drawable.dark_prince));
            cards.add(new CardIcon("Epic", "Balloon", 5, R.drawable.balloon));
            cards.add(new CardIcon("Epic", "Witch", 5, R.drawable.witch));
            cards.add(new CardIcon("Epic", "Prince", 5, R.drawable.prince));
            cards.add(new CardIcon("Epic", "Bowler", 5, R.drawable.bowler));
            cards.add(new CardIcon("Epic", "Executioner", 5, R.drawable.executioner));
            cards.add(new CardIcon("Epic", "Cannon Cart", 5, R.drawable.canon_cart));
            cards.add(new CardIcon("Epic", "Giant Skeleton", 6, R.drawable.giant_skeleton));
            cards.add(new CardIcon("Epic", "P.E.K.K.A", 7, R.drawable.pekka));
            cards.add(new CardIcon("Epic", "Golem", 8, R.drawable.golem));
            cards.add(new CardIcon("Epic", "X-Bow", 6, R.drawable.xbow));
            // This is the only entry whose integer argument is 0, while every other entry passes a
            // value from 1 to 9.
            cards.add(new CardIcon("Epic", "Mirror", 0, R.drawable.mirror));
            cards.add(new CardIcon("Epic", "Rage", 2, R.drawable.rage));
            cards.add(new CardIcon("Epic", "Goblin Barrel", 3, R.drawable.goblin_barrel));
            cards.add(new CardIcon("Epic", "Tornado", 3, R.drawable.tornado));
            cards.add(new CardIcon("Epic", "Clone", 3, R.drawable.clone));
            cards.add(new CardIcon("Epic", "Freeze", 4, R.drawable.freeze));
            cards.add(new CardIcon("Epic", "Poison", 4, R.drawable.poison));
            cards.add(new CardIcon("Epic", "Lightning", 6, R.drawable.lightning));

            cards.add(new CardIcon("Legendary", "Ice Wizard", 3, R.drawable.ice_wizard));
            cards.add(new CardIcon("Legendary", "Princess", 3, R.drawable.princess));
            cards.add(new CardIcon("Legendary", "Miner", 3, R.drawable.miner));
            cards.add(new CardIcon("Legendary", "Bandit", 3, R.drawable.bandit));
            cards.add(new CardIcon("Legendary", "Lumberjack", 4, R.drawable.lumberjack));
            cards.add(new CardIcon("Legendary", "Inferno Dragon", 4, R.drawable.inferno_dragon));
            cards.add(new CardIcon("Legendary", "Electro Wizard", 4, R.drawable.electro_wizard));
            cards.add(new CardIcon("Legendary", "Night Witch", 4, R.drawable.night_witch));
            cards.add(new CardIcon("Legendary", "Sparky", 6, R.drawable.sparky));
            cards.add(new CardIcon("Legendary", "Lava Hound", 7, R.drawable.lava_hound));
            cards.add(new CardIcon("Legendary", "Mega Knight", 7, R.drawable.mega_knight));
            cards.add(new CardIcon("Legendary", "The Log", 2, R.drawable.the_log));
            cards.add(new CardIcon("Legendary", "Graveyard", 5, R.drawable.graveyard));
        }
    }

    /**
     * Opens or creates the private preferences file named my_pref for this app, and calling it
     * again simply replaces the stored handle. It needs a Context, so it runs from Android code
     * before any preference read or write.
     */
    public static void initPrefs(Context context) {
        prefs = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor and commits one string, so writing several keys costs several
     * separate edits.
     */
    public static void writePref(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once, so an immediate readPref sees the new
        // value, while the write to disk happens in the background without blocking the caller.
        editor.apply();
    }

}
