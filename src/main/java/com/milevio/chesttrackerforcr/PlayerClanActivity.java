package com.milevio.chesttrackerforcr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.a.a.c_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerClanActivity extends android.support.v7.app.c implements ProfileListener,NameListener
{
    ClanDetails clan;
    private String clanUrl = "http://api.cr-api.com/clan/";
    String clanTag;
    CustomTextView scoreText,requiredScoreText,donationsText,memberCountText;
    CustomTextView regionText,clanChestText,clanNameText,clanTagText,clanDescText;
    ImageView badgeImage;
    RecyclerView membersList;
    RecyclerView.LayoutManager layoutManager;
    PlayerAdapter memberAdapter;
    private InterstitialAd interstitialAd;

    /**
     * Every field is required: a missing key or a wrong type throws JSONException and stops the
     * parse. clan is replaced before parsing starts, so after a failure it holds a partly filled
     * object. The exception propagates, so bindClan is not reached.
     */
    private void parseClan(String json) throws JSONException {
        clan = new ClanDetails();
        JSONObject master = new JSONObject(json);
        clan.a(master.getString("name"));
        JSONObject b = master.getJSONObject("badge");
        ClanBadge badge = new ClanBadge();
        badge.a(b.getString("url"));
        badge.b(b.getString("filename"));
        badge.c(b.getString("key"));
        clan.a(badge);
        clan.a(master.getInt("type"));
        clan.b(master.getInt("memberCount"));
        clan.c(master.getInt("score"));
        clan.d(master.getInt("requiredScore"));
        clan.e(master.getInt("donations"));
        clan.f(master.getInt("currentRank"));
        clan.b(master.getString("description"));
        clan.c(master.getString("tag"));
        clan.d(master.getString("typeName"));

        JSONObject r = master.getJSONObject("region");
        ChestMeta region = new ChestMeta();
        region.a(r.getInt("id"));
        region.a(r.getBoolean("isCountry"));
        region.a(r.getString("key"));
        region.b(r.getString("name"));
        clan.a(region);
        JSONObject c = master.getJSONObject("clanChest");
        ScoreInfo chest = new ScoreInfo();
        chest.a(c.getInt("clanChestCrowns"));
        chest.a(c.getDouble("clanChestCrownsPercent"));
        chest.b(c.getInt("clanChestCrownsRequired"));
        clan.a(chest);
        ArrayList<PlayerEntry> members = new ArrayList<PlayerEntry>();
        JSONArray membersArr = master.getJSONArray("members");
        // Members keep the order of the JSON array, and the adapter shows them in that order.
        for(int i=0;i<membersArr.length();i++)
        {
            PlayerEntry entry = new PlayerEntry();
            JSONObject details = membersArr.getJSONObject(i);
            entry.a(details.getString("name"));
            ItemInfo a = new ItemInfo();
            JSONObject arena = details.getJSONObject("arena");
            a.a(arena.getString("imageURL"));
            a.b(arena.getString("arena"));
            a.a(arena.getInt("arenaID"));
            a.c(arena.getString("name"));
            a.b(arena.getInt("trophyLimit"));
            entry.a(a);
            entry.a(details.getInt("role"));
            entry.b(details.getInt("expLevel"));
            entry.c(details.getInt("trophies"));
            entry.d(details.getInt("donations"));
            entry.e(details.getInt("currentRank"));
            entry.f(details.getInt("previousRank"));
            entry.g(details.getInt("clanChestCrowns"));
            entry.b(details.getString("tag"));
            entry.c(details.getString("roleName"));
            entry.h(details.getInt("score"));
            members.add(entry);

        }
        clan.a(members);

    }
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
        // Vertical and not reversed: the first member is at the top.
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        membersList.setLayoutManager(layoutManager);
    }
    @SuppressLint("SetTextI18n")
    private void bindClan() {
        // Nothing is bound until a parse has assigned clan.
        if(clan!=null)
        {
            g().a(clan.a());
            c_2.a(this)
                    .a("http://api.cr-api.com"+clan.b().a())
                    .a(badgeImage);
            clanNameText.setText(clan.a());
            clanTagText.setText("#"+clan.h());
            clanDescText.setText(clan.g());
            // The int is concatenated to a String so that setText gets text; setText(int) would
            // look the number up as a string resource id.
            scoreText.setText(""+clan.d());
            requiredScoreText.setText(""+clan.e());
            donationsText.setText(""+clan.f());
            // The "/ 50" is fixed text, e.g. a count of 37 shows "37 / 50".
            memberCountText.setText(clan.c()+" / 50");
            regionText.setText(clan.i().a());
            // Formats as "A / C (B%)" using the three values from the clanChest object.
            String chestXText = clan.j().a()+" / "+clan.j().c()+" ("+clan.j().b()+"%)";
            clanChestText.setText(chestXText);
            memberAdapter = new PlayerAdapter(this,clan.k(),this);
            // Adds a new decoration each time this runs, on top of any added before.
            membersList.a(new DividerItemDecoration(this));
            membersList.setAdapter(memberAdapter);

        }
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void c() {
            }
        });
        return interstitialAd;
    }
    private void loadInterstitialAd() {
        interstitialAd = createInterstitialAd();
        AdRequest request = new AdRequest.Builder()
                .b(CardRepository.testDeviceId)
                .a();
        interstitialAd.loadAd(request);
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }
    @Override
    public void onProfileLoaded(String json) {
        Log.e("data",json);
        // Null input is ignored, and parse errors are only logged, so the screen stays unbound.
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
    public void onNameChanged(String newTag) {
        Intent i = new Intent(PlayerClanActivity.this, ProfileActivity.class);
        // The tag goes in the "tag" extra; MainActivity instead passes the full response in
        // "data".
        i.putExtra("tag", newTag);
        startActivity(i);
        // The next screen is started before the ad, and the ad shows only if available.
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_clan);
        loadInterstitialAd();
        // Without a "ClanTag" extra no request is made and the views stay empty.
        if(getIntent().hasExtra("ClanTag"))
        {
            clanTag = getIntent().getStringExtra("ClanTag");
            // No '#' stripping here, e.g. "ABC" requests ".../clan/ABC".
            clanUrl = clanUrl+clanTag;
            new FetchTask(this,null,null,PlayerClanActivity.this)
                    .execute(clanUrl);
        }
        // bindClan uses these views, so a result bound before this line runs would find them null.
        initViews();
    }
}
