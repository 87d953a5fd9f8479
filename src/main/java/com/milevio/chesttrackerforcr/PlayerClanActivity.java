/*
 * Shows a clan: onCreate reads the "ClanTag" extra, appends it to the clan URL and starts a fetch;
 * onClanLoaded parses the reply into a ClanDetails with its badge, region, clan chest and member
 * list, then binds it to the views. Tapping a member opens ProfileActivity for that member's tag
 * and shows an interstitial ad if one has loaded. bindClan uses the views looked up in initViews,
 * so those fields must be set before the clan reply is handled.
 */
package com.milevio.chesttrackerforcr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerClanActivity extends android.support.v7.app.AppCompatActivity implements ClanListener,MemberClickListener
{
    ClanDetails clan;
    /**
     * Holds only the base path until onCreate appends the clan tag.
     */
    private String clanUrl = CardRepository.apiHost + "/clan/";
    String clanTag;
    CustomTextView scoreText,requiredScoreText,donationsText,memberCountText;
    CustomTextView regionText,clanChestText,clanNameText,clanTagText,clanDescText;
    ImageView badgeImage;
    RecyclerView membersList;
    RecyclerView.LayoutManager layoutManager;
    PlayerAdapter memberAdapter;
    private InterstitialAd interstitialAd;

    /**
     * Each getString, getInt, getDouble and getJSONObject call throws JSONException on a missing
     * key, which ends the parse and skips binding; by then the clan field already holds the new,
     * partly filled object.
     */
    private void parseClan(String json) throws JSONException {
        clan = new ClanDetails();
        JSONObject master = new JSONObject(json);
        clan.setName(master.getString("name"));
        JSONObject b = master.getJSONObject("badge");
        ClanBadge badge = new ClanBadge();
        badge.setUrl(b.getString("url"));
        badge.setFilename(b.getString("filename"));
        badge.setKey(b.getString("key"));
        clan.setType(badge);
        // Several keys go into setters whose names differ from the keys, and bindClan reads them
        // back through the matching getters: "type" is kept as level, "memberCount" as wins and
        // shown as N / 50, "requiredScore" as region, "tag" as region2 and the badge as type.
        clan.setLevel(master.getInt("type"));
        clan.setWins(master.getInt("memberCount"));
        clan.setScore(master.getInt("score"));
        clan.setRegion(master.getInt("requiredScore"));
        clan.setDonations(master.getInt("donations"));
        clan.setTrophies(master.getInt("currentRank"));
        clan.setDescription(master.getString("description"));
        clan.setRegion2(master.getString("tag"));
        clan.setMotto(master.getString("typeName"));

        // The region's "name" is stored through setUrl, and that is what regionText displays.
        JSONObject r = master.getJSONObject("region");
        ChestMeta region = new ChestMeta();
        region.setIndex(r.getInt("id"));
        region.setSelected(r.getBoolean("isCountry"));
        region.setCaption(r.getString("key"));
        region.setUrl(r.getString("name"));
        clan.setHeader(region);
        JSONObject c = master.getJSONObject("clanChest");
        // For the clan chest, the crowns go to count, the percentage to ratio and the required
        // crowns to index; bindClan formats them as count / index (ratio%).
        ScoreInfo chest = new ScoreInfo();
        chest.setCount(c.getInt("clanChestCrowns"));
        chest.setRatio(c.getDouble("clanChestCrownsPercent"));
        chest.setIndex(c.getInt("clanChestCrownsRequired"));
        clan.setStats(chest);
        ArrayList<PlayerEntry> members = new ArrayList<PlayerEntry>();
        JSONArray membersArr = master.getJSONArray("members");
        for(int i=0;i<membersArr.length();i++)
        {
            PlayerEntry entry = new PlayerEntry();
            // Each member's keys are likewise stored under other setter names, for example
            // "expLevel" as donations, "trophies" as rank, "donations" as received and
            // "clanChestCrowns" as warDays, so code that reads a PlayerEntry has to follow this
            // mapping.
            JSONObject details = membersArr.getJSONObject(i);
            entry.setName(details.getString("name"));
            ItemInfo a = new ItemInfo();
            JSONObject arena = details.getJSONObject("arena");
            a.setTitle(arena.getString("imageURL"));
            a.setSubtitle(arena.getString("arena"));
            a.setLevel(arena.getInt("arenaID"));
            a.setLink(arena.getString("name"));
            a.setCount(arena.getInt("trophyLimit"));
            entry.setArena(a);
            entry.setLevel(details.getInt("role"));
            entry.setDonations(details.getInt("expLevel"));
            entry.setRank(details.getInt("trophies"));
            entry.setReceived(details.getInt("donations"));
            entry.setTrophies(details.getInt("currentRank"));
            entry.setChestCount(details.getInt("previousRank"));
            entry.setWarDays(details.getInt("clanChestCrowns"));
            entry.setTag(details.getString("tag"));
            entry.setNote(details.getString("roleName"));
            entry.setScore(details.getInt("score"));
            members.add(entry);

        }
        clan.setMembers(members);

    }
    /**
     * Looks up the views that bindClan fills and gives the member list a vertical linear layout.
     */
    private void initViews()
    {
        scoreText = (CustomTextView)findViewById(R.id.txtScore);
        requiredScoreText = (CustomTextView)findViewById(R.id.txtRequiredScore);
        donationsText = (CustomTextView)findViewById(R.id.txtDonations);
        memberCountText = (CustomTextView)findViewById(R.id.txtMemberCount);
        regionText = (CustomTextView)findViewById(R.id.txtRegion);
        clanChestText = (CustomTextView)findViewById(R.id.txtClanChest);
        clanNameText = (CustomTextView)findViewById(R.id.txtClanName);
        clanTagText = (CustomTextView)findViewById(R.id.txtClanTag);
        clanDescText = (CustomTextView)findViewById(R.id.txtClanDes);
        badgeImage = (ImageView)findViewById(R.id.imgClanBadge);
        membersList = (RecyclerView)findViewById(R.id.rec_members);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        membersList.setLayoutManager(layoutManager);
    }
    @SuppressLint("SetTextI18n")
    private void bindClan() {
        // Nothing is shown until parseClan has produced a clan.
        if(clan!=null)
        {
            getSupportActionBar().setTitle(clan.getName());
            // The badge URL from the reply is joined to the API host before Glide loads it into
            // the badge view.
            Glide.with(this)
                    .load(CardRepository.apiHost+clan.getType().getUrl())
                    .into(badgeImage);
            clanNameText.setText(clan.getName());
            clanTagText.setText("#"+clan.getRegion2());
            clanDescText.setText(clan.getDescription());
            // Numbers are turned into strings first, because TextView.setText with an int looks up
            // a string resource of that id.
            scoreText.setText(""+clan.getScore());
            requiredScoreText.setText(""+clan.getRegion());
            donationsText.setText(""+clan.getDonations());
            memberCountText.setText(clan.getWins()+" / 50");
            regionText.setText(clan.getHeader().getUrl());
            // With 35 crowns, 70 required and a percent of 50.0 this reads "35 / 70 (50.0%)"; the
            // double is printed in Java's default form, not rounded.
            String chestXText = clan.getStats().getCount()+" / "+clan.getStats().getIndex()+" ("+clan.getStats().getRatio()+"%)";
            clanChestText.setText(chestXText);
            // The activity is passed as the third argument, in its role as MemberClickListener.
            memberAdapter = new PlayerAdapter(this,clan.getMembers(),this);
            // Each call adds one more divider decoration to the list.
            membersList.addItemDecoration(new DividerItemDecoration(this));
            membersList.setAdapter(memberAdapter);

        }
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }
    /**
     * The ad is requested once in onCreate, with CardRepository.testDeviceId registered as a test
     * device; showInterstitialAd skips showing until it has loaded.
     */
    private void loadInterstitialAd() {
        interstitialAd = createInterstitialAd();
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(CardRepository.testDeviceId)
                .build();
        interstitialAd.loadAd(request);
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onClanLoaded(String json) {
        // Logs the whole raw reply at error level, null included, before any parsing.
        Log.e("data","" + json);
        if(json!=null)
        {
            try {
                parseClan(json);
                bindClan();

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("error",e.getMessage());
            }

        }
    }

    @Override
    public void onMemberClicked(String newTag) {
        Intent i = new Intent(PlayerClanActivity.this, ProfileActivity.class);
        i.putExtra("tag", newTag);
        startActivity(i);
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_clan);
        loadInterstitialAd();
        // Without a "ClanTag" extra no request starts and the views keep their layout defaults.
        if(getIntent().hasExtra("ClanTag"))
        {
            clanTag = getIntent().getStringExtra("ClanTag");
            clanUrl = clanUrl+clanTag;
            new FetchTask(this,null,null,PlayerClanActivity.this)
                    .execute(clanUrl);
        }
        initViews();
    }
}
