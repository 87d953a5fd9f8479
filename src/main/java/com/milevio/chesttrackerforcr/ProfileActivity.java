/*
 * Shows one player's profile. A JSON body comes either from the "data" intent extra or from a
 * fetch by tag through FetchTask. loadProfile parses it into the shared profile field, bindViews
 * then looks up the views, and showProfile fills them before handing off to showChests, showDeck
 * and showOffers. Those three all read profile without checking it, so a successful parse must
 * come first. showChests predicts upcoming chests from the cycle position, showDeck loads card
 * images and builds a deck link, and showOffers hides offers that have no value. An interstitial
 * ad starts loading at creation and is shown only after a tap on the clan name, and only if it has
 * loaded.
 */
package com.milevio.chesttrackerforcr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends android.support.v7.app.AppCompatActivity implements ResponseListener {

    ImageView
        arenaImageView
            ,clanBadgeImage
            ,deckLinkButton;

    CustomTextView
            playerName
            ,expText
            ,playerTag
            ,clanName
            ,trophies
            ,maxTrophies
            ,globalRank
            ,arenaName
            ,arenaText
            ,gameWins
            ,gameLosses
            ,draws
            ,totalGames
            ,winRate
            ,lossRate
            ,tcWins
            ,winStreak
            ,levelText
            ,experienceText
            ,totalDonate
            ,cardsFound
            ,favoriteCard
            ,ccWon
            ,tcWon
            ,cmWins
            ,arenaOfferText
            ,legendOfferText
            ,epicOfferText;

    /**
     * showOffers hides each of these cards when its offer value is -1.
     */
    CardView
            arenaOfferCard
            , legendOfferCard
            , epicOfferCard;

    /**
     * These are the eight deck card slots, filled by index from cardImageIds and cardTextIds.
     * All three arrays must keep the same length.
     */
    ImageView[] cardImages = new ImageView[8];
    CustomTextView[] cardLevelTexts = new CustomTextView[8];

    /**
     * The click listener set in showDeck appends deckCode to this base and opens the result with
     * ACTION_VIEW.
     */
    private String deckLinkBase = "https://link.clashroyale.com/deck/en?deck=";
    /**
     * Holds the decklink values of the matched deck cards, joined by ';'; showDeck rebuilds it
     * from empty on every call.
     */
    String deckCode;

    RecyclerView chestRecycler;
    ChestAdapter chestAdapter;
    /**
     * Chest entries for the grid, sorted by 1-based position before they go to a new ChestAdapter.
     */
    ArrayList<ChestEntry> chestSlots;

    /**
     * How many upcoming positions showChests lists in full, one entry each; further ahead it lists
     * only giant, magical and the three special chests.
     */
    static int visibleChestSlots = 10;
    /**
     * How many upcoming positions showChests lays out; a special chest further ahead than this is
     * still listed, from its offset alone.
     */
    static int chestCycleSize = 100;

    /**
     * Null until requestAd runs in onCreate; showInterstitial checks both for null and for a
     * finished load.
     */
    private InterstitialAd interstitialAd;

    /**
     * Paired by index with cardTextIds; bindViews reads both together into cardImages and
     * cardLevelTexts.
     */
    int[] cardImageIds = new int[]{
            R.id.img1,R.id.img2
            ,R.id.img3,R.id.img4
            ,R.id.img5,R.id.img6
            ,R.id.img7,R.id.img8
    };

    int[] cardTextIds = new int[]{
            R.id.txt1,R.id.txt2
            ,R.id.txt3,R.id.txt4
            ,R.id.txt5,R.id.txt6
            ,R.id.txt7,R.id.txt8
    };

    /**
     * Set by loadProfile and read by every show method; showProfile does nothing while it is null.
     */
    ProfileData profile;

    /**
     * Parses the profile JSON into a new ProfileData. Keys read with getX are required and throw
     * JSONException when absent. optInt keys fall back to 0 or -1, which the display code treats
     * as "no value".
     */
    private void loadProfile(String sprofile) throws JSONException {
        JSONObject object = new JSONObject(sprofile);

        profile = new ProfileData();

        profile.setTag(object.getString("tag"));
        profile.setName(object.getString("name"));
        // The "trophies" value is stored as level and later shown in the trophies view; if the key
        // is absent it becomes 0.
        profile.setLevel(object.optInt("trophies",0));

        JSONObject history = object.getJSONObject("arena");
        Arena arena = new Arena();

        arena.setImageUrl(history.getString("imageURL"));
        arena.setArenaName(history.getString("arena"));
        arena.setArenaId(history.getInt("arenaID"));
        arena.setName(history.getString("name"));
        arena.setTrophyLimit(history.optInt("trophyLimit",0));

        profile.setHistory(arena);
        profile.setTrophies(object.getInt("legendaryTrophies"));
        profile.setOnline(object.getBoolean("nameChanged"));
        // globalRank defaults to 0, which showProfile displays as Unranked.
        profile.setDonations(object.optInt("globalRank",0));

        // A clan that is JSON null or absent leaves the clan part null, so showProfile skips the
        // badge and clan name.
        if(object.isNull("clan")){
            profile.setProfile(null);
        }else{
            JSONObject jobject = object.getJSONObject("clan");

            ClanInfo clanInfo = new ClanInfo();

            clanInfo.setTag(jobject.getString("tag"));
            clanInfo.setName(jobject.getString("name"));
            clanInfo.setRole(jobject.getString("role"));

            JSONObject badge = jobject.getJSONObject("badge");
            ClanBadge clanBadge = new ClanBadge();

            clanBadge.setUrl(badge.getString("url"));
            clanBadge.setFilename(badge.getString("filename"));
            clanBadge.setKey(badge.getString("key"));

            clanInfo.setInfo(clanBadge);

            profile.setProfile(clanInfo);
        }

        JSONObject experience = object.getJSONObject("experience");

        LevelInfo levelInfo = new LevelInfo();

        levelInfo.setId(experience.getInt("level"));
        levelInfo.setSize(experience.getInt("xp"));
        // Kept as text because the value may be "Max", which showProfile checks for instead of
        // printing a number.
        levelInfo.setTitle(experience.getString("xpRequiredForLevelUp"));
        levelInfo.setPosition(experience.getInt("xpToLevelUp"));

        profile.setDetails(levelInfo);

        JSONObject stats = object.getJSONObject("stats");

        PlayerStats playerStats = new PlayerStats();

        playerStats.setRating(stats.getInt("legendaryTrophies"));
        playerStats.setWins(stats.getInt("tournamentCardsWon"));
        playerStats.setLosses(stats.optInt("challengeMaxWins",0));
        playerStats.setDraws(stats.optInt("challengeCardsWon",0));
        playerStats.setStreak(stats.getInt("maxTrophies"));
        playerStats.setBest(stats.getInt("threeCrownWins"));
        playerStats.setWorst(stats.getInt("cardsFound"));
        playerStats.setLabel(stats.getString("favoriteCard"));
        playerStats.setMaxLevel(stats.getInt("totalDonations"));
        playerStats.setRank(stats.getInt("level"));

        profile.setStats(playerStats);


        JSONObject games = object.getJSONObject("games");

        RewardCounts rewardCounts = new RewardCounts();

        rewardCounts.setGold(games.getInt("total"));
        rewardCounts.setGems(games.getInt("tournamentGames"));
        rewardCounts.setStars(games.getInt("wins"));
        rewardCounts.setKeys(games.getInt("losses"));
        rewardCounts.setCards(games.getInt("draws"));
        rewardCounts.setPotions(games.getInt("currentWinStreak"));

        profile.setCounters(rewardCounts);

        JSONObject chestCycle = object.getJSONObject("chestCycle");

        ChestCounts chestCounts = new ChestCounts();

        chestCounts.setWins(chestCycle.getInt("position"));
        // Only the cycle position is required; the three special-chest positions default to -1,
        // which showChests treats as unknown.
        chestCounts.setLosses(chestCycle.optInt("superMagicalPos",-1));
        chestCounts.setDraws(chestCycle.optInt("legendaryPos",-1));
        chestCounts.setTotal(chestCycle.optInt("epicPos",-1));

        profile.setChestCounts(chestCounts);

        JSONObject shopOffers = object.getJSONObject("shopOffers");


        ShopOffers offers = new ShopOffers();

        // -1 marks a missing offer, and showOffers then hides the matching card.
        offers.setLegendary(shopOffers.optInt("legendary",-1));
        offers.setEpic(shopOffers.optInt("epic",-1));
        offers.setArena(shopOffers.optInt("arena",-1));

        profile.setShopOffers(offers);


        JSONArray deck = object.getJSONArray("currentDeck");

        ArrayList<PlayerProfile> players = new ArrayList<>();

        // Entries keep their JSON order, which showDeck uses as slot order.
        for(int i = 0;i<deck.length();i++){
            PlayerProfile player = new PlayerProfile();
            JSONObject deckItem = deck.getJSONObject(i);

            player.setName(deckItem.getString("name"));
            player.setTag(deckItem.getString("rarity"));
            player.setLevel(deckItem.getInt("level"));
            player.setTrophies(deckItem.getInt("count"));
            player.setRole(deckItem.getString("requiredForUpgrade"));
            player.setDonations(deckItem.getInt("card_id"));
            player.setArena(deckItem.getString("key"));
            player.setClanName(deckItem.getString("card_key"));
            player.setWins(deckItem.getInt("elixir"));
            player.setIconUrl(deckItem.getString("type"));
            player.setCrowns(deckItem.getInt("arena"));
            player.setDescription(deckItem.getString("description"));
            player.setClanBadge(deckItem.getString("decklink"));
            player.setRank(deckItem.optInt("leftToUpgrade",-1));

            players.add(player);
        }

        profile.setPlayers(players);

        JSONArray battles = object.getJSONArray("previousSeasons");

        ArrayList<BattleEntry> battleItems = new ArrayList<>();

        for(int i = 0; i < battles.length(); i++){
            BattleEntry battle = new BattleEntry();
            JSONObject battle_1 = battles.getJSONObject(i);
            battle.setSeasonNumber(battle_1.getInt("seasonNumber"));
            battle.setSeasonHighest(battle_1.getInt("seasonHighest"));
            battle.setSeasonEnding(battle_1.getInt("seasonEnding"));
            // -1 when the season has no recorded end rank.
            battle.setSeasonEndGlobalRank(battle_1.optInt("seasonEndGlobalRank",-1));
            battleItems.add(battle);
        }

        profile.setBattles(battleItems);
    }

    /**
     * Looks up every view, fills the eight card slots, sets up the chest grid and wires the clan
     * click; it must run before showProfile, which writes into these fields.
     */
    private void bindViews(){
        arenaImageView = (ImageView) findViewById(R.id.imgArena);
        clanBadgeImage = (ImageView) findViewById(R.id.imgClanBadge);
        deckLinkButton = (ImageView) findViewById(R.id.imgDeckLink);

        playerName = (CustomTextView) findViewById(R.id.txtPlayerName);
        expText = (CustomTextView) findViewById(R.id.txtExp);
        playerTag = (CustomTextView) findViewById(R.id.txtPlayerTag);
        clanName = (CustomTextView) findViewById(R.id.txtClanName);
        trophies = (CustomTextView) findViewById(R.id.txtTrophies);
        maxTrophies = (CustomTextView) findViewById(R.id.txtMaxTrophies);
        globalRank = (CustomTextView) findViewById(R.id.txtGlobalRank);
        arenaName = (CustomTextView) findViewById(R.id.txtArenaName);
        arenaText = (CustomTextView) findViewById(R.id.txtArena);

        gameWins = (CustomTextView) findViewById(R.id.txtGameWins);
        gameLosses = (CustomTextView) findViewById(R.id.txtGameLosses);
        draws = (CustomTextView) findViewById(R.id.txtDraws);
        totalGames = (CustomTextView) findViewById(R.id.txtTotalGames);
        winRate = (CustomTextView) findViewById(R.id.txtWinRate);
        lossRate = (CustomTextView) findViewById(R.id.txtLossRate);
        tcWins = (CustomTextView) findViewById(R.id.txtTCWins);
        winStreak = (CustomTextView) findViewById(R.id.txtWinStreak);

        levelText = (CustomTextView) findViewById(R.id.txtLevel);
        experienceText = (CustomTextView) findViewById(R.id.txtExperience);
        totalDonate = (CustomTextView) findViewById(R.id.txtTotalDonate);
        cardsFound = (CustomTextView) findViewById(R.id.txtCardsFound);
        favoriteCard = (CustomTextView) findViewById(R.id.txtFavoriteCard);
        ccWon = (CustomTextView) findViewById(R.id.txtCCWon);
        tcWon = (CustomTextView) findViewById(R.id.txtTCWon);
        cmWins = (CustomTextView) findViewById(R.id.txtCMWins);

        arenaOfferCard = (CardView) findViewById(R.id.arenaOffer);
        arenaOfferText = (CustomTextView) findViewById(R.id.txtArenaOffer);
        legendOfferText = (CustomTextView) findViewById(R.id.txtLegenOffer);
        epicOfferText = (CustomTextView) findViewById(R.id.txtEpicOffer);

        legendOfferCard = (CardView) findViewById(R.id.legendOffer);
        epicOfferCard = (CardView) findViewById(R.id.epicOffer);

        chestRecycler = (RecyclerView) findViewById(R.id.rec_chests);

        // The loop is bounded by cardImages, so cardImageIds and cardTextIds each need at least
        // eight ids.
        for(int i = 0; i < cardImages.length; i++) {
            cardImages[i] = (ImageView) findViewById(cardImageIds[i]);
            cardLevelTexts[i] = (CustomTextView) findViewById(cardTextIds[i]);
        }

        // Four chests per row; the same span count goes to the decoration and to the
        // GridLayoutManager.
        int spanCount = 4;
        int spacing = 1;
        GridSpacingDecoration decoration = new GridSpacingDecoration(spacing,spanCount);

        chestRecycler.addItemDecoration(decoration);

        RecyclerView.LayoutManager recyclerManager = new GridLayoutManager(this,spanCount);

        chestRecycler.setLayoutManager(recyclerManager);

        clanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the clan tag that showProfile stored; the text "nil", in any case,
                // keeps the click from opening anything.
                if(!clanName.getTag().toString().equalsIgnoreCase("nil")) {
                    Intent intent = new Intent(ProfileActivity.this, PlayerClanActivity.class);
                    intent.putExtra("ClanTag", clanName.getTag().toString());

                    startActivity(intent);

                    // The ad appears only if it has finished loading; otherwise the clan screen
                    // just opens.
                    showInterstitial();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showProfile(){
        if(profile!=null) {
            getSupportActionBar().setTitle(profile.getName());
            playerName.setText(profile.getName());
            expText.setText(profile.getDetails().getId() + "");
            playerTag.setText("#" + profile.getTag());

            // The badge path is appended to the API host before Glide loads it into the badge
            // view.
            if (profile.getProfile() != null) {
                Glide.with(this)
                        .load(CardRepository.apiHost + profile.getProfile().getInfo().getUrl())
                        .into(clanBadgeImage);

                clanName.setText(profile.getProfile().getName() + " >");
                clanName.setTag(profile.getProfile().getTag());
            }

            trophies.setText("" + profile.getLevel());
            maxTrophies.setText("" + profile.getStats().getStreak());
            // 0, the optInt default for a missing global rank, shows as Unranked; any other value
            // prints as is.
            globalRank.setText(profile.getDonations()==0?"Unranked":profile.getDonations() + "");

            arenaName.setText(profile.getHistory().getName());

            arenaText.setText(profile.getHistory().getArenaName());

            Glide.with(this)
                    .load(CardRepository.apiHost + profile.getHistory().getImageUrl())
                    .into(arenaImageView);

            // Wins and losses come from the games object's wins and losses keys and drive the
            // rates below.
            int wins = profile.getCounters().getStars();
            int losses = profile.getCounters().getKeys();

            gameWins.setText(wins + "");
            gameLosses.setText(losses + "");
            draws.setText(profile.getCounters().getCards() + "");
            totalGames.setText(profile.getCounters().getGold() + "");

            // Draws are left out of the ratio. For example, 30 wins and 10 losses give 0.75, shown
            // as 75.0% and 25.0%. 2 wins and 1 loss give 66.667%. With neither, both show 0.0%.
            float winPercent = wins + losses == 0 ? 0 : (float)wins/(losses + wins);
            // US symbols so the formatted value always parses back
            DecimalFormat percentFormat = new DecimalFormat("##.###", new DecimalFormatSymbols(Locale.US));
            // Formatting and then parsing rounds to at most three decimals, so 0.6666667 times 100
            // becomes 66.667; printing the double adds ".0" to whole values, so 75 shows as 75.0.
            double actualPercent = Double.parseDouble(percentFormat.format(winPercent * 100f));

            winRate.setText(actualPercent + "%");
            // Rounded like the win rate, so 1 win and 12 losses give 92.308%.
            lossRate.setText(Double.parseDouble(percentFormat.format(wins + losses == 0 ? 0 : 100 - actualPercent)) + "%");

            tcWins.setText(profile.getStats().getBest() + "");
            // A negative streak value is shown as 0.
            winStreak.setText((profile.getCounters().getPotions()<0?0:profile.getCounters().getPotions()) + "");

            levelText.setText(profile.getDetails().getId() + "");

            int exp = profile.getDetails().getSize();
            String maxExp = profile.getDetails().getTitle();

            // When the required amount reads "Max" in any case, the text becomes MAX/MAX instead
            // of xp/required.
            if(maxExp.equalsIgnoreCase("Max")){
                experienceText.setText("MAX/MAX");
            }else{
                experienceText.setText(exp + "/" + maxExp);
            }
            totalDonate.setText(profile.getStats().getMaxLevel() + "");
            cardsFound.setText(profile.getStats().getWorst() + "");
            favoriteCard.setText(profile.getStats().getLabel());

            ccWon.setText(profile.getStats().getDraws() + "");
            tcWon.setText(profile.getStats().getWins() + "");
            cmWins.setText(profile.getStats().getLosses() + "");

            // These three need the views bound and profile parsed; none of them checks profile for
            // null itself.
            showChests();

            showDeck();

            showOffers();
        }
    }

    /**
     * Builds the chest grid. It fills chestCycleSize upcoming chest names from chestOrder,
     * starting at the player's cycle position, and overlays the three special chests at their
     * offsets. It then keeps every one of the first visibleChestSlots slots plus later giant,
     * magical and special chests, ordered by position.
     */
    private void showChests(){
        int CR_Length = (CardRepository.chestOrder.length);
        int cycle_size = chestCycleSize;

        int chestPos = profile.getChestCounts().getWins();

        int giantPos = profile.getChestCounts().getLosses();
        int legPos = profile.getChestCounts().getDraws();
        int magPos = profile.getChestCounts().getTotal();

        int pos = 0;

        // Wraps the cycle position into chestOrder; for example, with 240 names a position of 250
        // starts at index 10.
        if(chestPos<CR_Length)
            pos = chestPos;
        else
            pos = chestPos % CR_Length;

        chestSlots = new ArrayList<>();

        // Special positions become offsets from the current one: a superMagicalPos of 240 at
        // position 235 gives 5, so that chest takes slot 6. -1 stays -1.
        giantPos = giantPos==-1?giantPos:(giantPos - chestPos);
        legPos = legPos==-1?legPos:(legPos - chestPos);
        magPos = magPos==-1?magPos:(magPos - chestPos);

        String[] positions = new String[cycle_size];

        for(int i=0;i<cycle_size;i++){
            // diff is how many names remain before chestOrder ends; past it, reading restarts at
            // index 0. With 240 names and pos 235, i from 0 to 4 reads indices 235 to 239, and i
            // of 5 reads index 0.
            int diff = CR_Length - pos;

            if((i+1)<=diff){
                positions[i] = CardRepository.chestOrder[pos + (i)];
            }else{
                positions[i] = CardRepository.chestOrder[i - diff];
            }

            // The overlays are applied again on every pass, so when the fill reaches a special
            // offset, the chest name written there is at once replaced. An offset of -1 or one
            // beyond the array is skipped.
            if((giantPos + 1)<=cycle_size && giantPos>-1){
                positions[giantPos] = "SuperMagic";
            }

            if((legPos + 1)<=cycle_size && legPos>-1){
                positions[legPos] = "Legendary";
            }

            if((magPos + 1)<=cycle_size && magPos>-1){
                positions[magPos] = "Epic";
            }
        }

        int length = visibleChestSlots;
        for(int i = 0; i<length; i++){
            int icon;

            // Every visible slot gets an entry; a name matching none of these seven gets icon 0.
            if(positions[i].equalsIgnoreCase("Silver")) icon = R.drawable.chest_silver;
            else if(positions[i].equalsIgnoreCase("Gold")) icon = R.drawable.chest_gold;
            else if(positions[i].equalsIgnoreCase("Giant")) icon = R.drawable.chest_giant;
            else if(positions[i].equalsIgnoreCase("Magic")) icon = R.drawable.chest_magical;
            else if(positions[i].equalsIgnoreCase("SuperMagic")) icon = R.drawable.chest_supermagical;
            else if(positions[i].equalsIgnoreCase("Epic")) icon = R.drawable.chest_epic;
            else if(positions[i].equalsIgnoreCase("Legendary")) icon = R.drawable.chest_legendary;
            else icon = 0;

            chestSlots.add(new ChestEntry(i + 1, icon));
        }

        // Beyond the visible slots, only giant and magical chests are listed, each at its own
        // position.
        for(int i = length; i<cycle_size; i++){
            if(positions[i].equalsIgnoreCase("Giant")) chestSlots.add(new ChestEntry(i + 1, R.drawable.chest_giant));
            else if(positions[i].equalsIgnoreCase("Magic")) chestSlots.add(new ChestEntry(i + 1, R.drawable.chest_magical));
        }

        // A special chest beyond the visible slots is added here, since the loop above ignores its
        // name; this also covers offsets past chestCycleSize, which never reached the array.
        if(giantPos != -1 && ((giantPos + 1) > length))
            chestSlots.add(new ChestEntry(giantPos + 1, R.drawable.chest_supermagical));

        if(legPos != -1 && ((legPos + 1) > length))
            chestSlots.add(new ChestEntry(legPos + 1, R.drawable.chest_legendary));

        if(magPos != -1 && ((magPos + 1) > length))
            chestSlots.add(new ChestEntry(magPos + 1, R.drawable.chest_epic));

        // Sorts ascending by position, so the visible slots come first and later chests follow in
        // cycle order.
        Collections.sort(chestSlots, new Comparator<ChestEntry>() {
            @Override
            public int compare(ChestEntry chestEntry, ChestEntry t1) {
                return chestEntry.getPosition() - t1.getPosition();
            }
        });

        chestAdapter= new ChestAdapter(this, chestSlots);

        chestRecycler.setAdapter(chestAdapter);
    }

    /**
     * Fills deck slot i from deck entry i, using the first CardIcon whose name matches, ignoring
     * case; a card with no match leaves its slot untouched and adds nothing to deckCode.
     */
    @SuppressLint("SetTextI18n")
    private void showDeck(){
        ArrayList<PlayerProfile> players = profile.getPlayers();
        deckCode = "";
        for(int i=0;i<players.size();i++){
            String cName = players.get(i).getName();

            for (CardIcon card : CardRepository.cards) {
                if (card.getName().equalsIgnoreCase(cName)) {
                    Glide.with(this)
                            .load(card.getImageResId())
                            .into(cardImages[i]);

                    cardLevelTexts[i].setText("Level " + players.get(i).getLevel());
                    // The level text's tag keeps the card's decklink value.
                    cardLevelTexts[i].setTag(players.get(i).getClanBadge());

                    // Values are joined with ';' and the last one gets none after it, so values a,
                    // b and c give "a;b;c".
                    if(i==players.size()-1)
                        deckCode += players.get(i).getClanBadge();
                    else
                        deckCode += players.get(i).getClanBadge() + ";";

                    break;
                }
            }
        }

        deckLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens while deckCode is empty, that is, when no card has matched.
                if(!deckCode.equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deckLinkBase + deckCode));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each offer card is hidden when its value is -1, meaning the key was missing from the JSON;
     * otherwise it shows the value followed by " days".
     */
    @SuppressLint("SetTextI18n")
    private void showOffers(){
        ShopOffers offers = profile.getShopOffers();

        if(offers.getArena()==-1){
            arenaOfferCard.setVisibility(View.GONE);
        }else{
            arenaOfferCard.setVisibility(View.VISIBLE);
            arenaOfferText.setText(offers.getArena() + " days");
        }

        if(offers.getLegendary()==-1){
            legendOfferCard.setVisibility(View.GONE);
        }else{
            legendOfferCard.setVisibility(View.VISIBLE);
            legendOfferText.setText(offers.getLegendary() + " days");
        }

        if(offers.getEpic()==-1){
            epicOfferCard.setVisibility(View.GONE);
        }else{
            epicOfferCard.setVisibility(View.VISIBLE);
            epicOfferText.setText(offers.getEpic() + " days");
        }
    }

    /**
     * Builds an interstitial with the ad unit id from string resources; its listener takes no
     * action on close, failure or load.
     */
    private InterstitialAd createInterstitial(){
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){

            }

            @Override
            public void onAdFailedToLoad(int errorCode){

            }

            @Override
            public void onAdLoaded(){
            }
        });

        return ad;
    }

    /**
     * Replaces interstitialAd with a fresh ad and starts loading it, with a request that registers
     * CardRepository's test device id.
     */
    private void requestAd(){
        interstitialAd = createInterstitial();
        AdRequest request = new AdRequest.Builder()
          .addTestDevice(CardRepository.testDeviceId)
          .build();
        interstitialAd.loadAd(request);
    }

    /**
     * Showing is skipped when no ad exists yet or loading has not finished, so a clan tap never
     * waits for an ad.
     */
    private void showInterstitial(){
        if(interstitialAd!=null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Fetch callback: a null response is ignored. Otherwise it runs the same parse, bind and show
     * order as onCreate, and a JSON error is printed and logged instead of shown.
     */
    @Override
    public void onResponse(String response) {
        if(response!=null){
            try {
                loadProfile(response);
                bindViews();
                showProfile();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("error",e.getMessage());
            }
        }
    }

    /**
     * The ad starts loading before any profile work. A "data" extra is parsed at once; otherwise a
     * "tag" extra starts a fetch from the API host's /profile/ path, and the result arrives in
     * onResponse. With neither extra, only the empty layout shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        requestAd();

        if(getIntent().hasExtra("data")){
            String scontent = getIntent().getStringExtra("data");
            try {
                loadProfile(scontent);
                bindViews();
                showProfile();
            } catch (JSONException e) {
                // A parse failure leaves the views unbound and unfilled.
                e.printStackTrace();
            }
        }else if(getIntent().hasExtra("tag")){
            String profileTag = getIntent().getStringExtra("tag");

            new FetchTask(this,this,null,null)
                    .execute(CardRepository.apiHost + "/profile/" + profileTag);
        }
    }
}
