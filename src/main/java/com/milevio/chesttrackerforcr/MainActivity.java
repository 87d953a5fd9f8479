/*
 * The start screen: the user types a player tag, the profile for it is fetched and, if the reply
 * has no "error" key, the tag is saved and ProfileActivity is opened with the raw JSON. On resume
 * it also fetches the chest cycle into the shared CardRepository.chestOrder table while that table
 * holds a single entry. Replies arrive through the ResponseListener and ChestCycleListener
 * callbacks, and the interstitial ad loaded in onCreate is shown after the profile screen is
 * started, if it is ready.
 */
package com.milevio.chesttrackerforcr;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements ChestCycleListener,ResponseListener
{
    EditText tagInput;
    Button fetchButton;
    /**
     * Built once from CardRepository.apiHost when the activity is constructed; the stripped tag is
     * appended for each request.
     */
    private String profileBaseUrl = CardRepository.apiHost + "/profile/";
    int chestCount = 0;
    private InterstitialAd interstitialAd;

    /**
     * Any reply carrying an "error" key counts as an invalid tag, whatever the error says. The tag
     * saved is the field's current text as typed, with any leading '#', not the stripped form that
     * was requested.
     */
    private void openProfile(String result) throws JSONException {
        JSONObject res = new JSONObject(result);
        if(res.has("error"))
        {
            Toast.makeText(this,"Invalid tag",Toast.LENGTH_SHORT).show();
        }
        else {
            CardRepository.writePref("Tag",tagInput.getText().toString());
            Intent i = new Intent(MainActivity.this, ProfileActivity.class);
            i.putExtra("data", result);
            startActivity(i);
            showInterstitialAd();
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
     * The ad is created and requested once, in onCreate; showInterstitialAd shows it only after
     * loading has finished and does nothing otherwise.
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
    public void onResponse(String result) {
        // A null result is dropped without telling the user, and malformed JSON is only logged.
        if(result!=null)
        {
            try {
                openProfile(result);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("error",e.getMessage());
            }

        }
    }

    // Receives the chest cycle and stores its order
    @Override
    public void onChestCycleLoaded(String content) {
        // A failed fetch delivers null: the table is kept and the next resume asks again.
        if(content==null) return;
        try {
            JSONObject o = new JSONObject(content);
            JSONArray cArr = o.getJSONArray("order");
            chestCount = cArr.length();
            // The table is replaced only after getJSONArray succeeds, so a reply without "order"
            // leaves the previous table in place.
            CardRepository.chestOrder=new String[chestCount];
            for(int i=0;i<chestCount;i++)
            {
                CardRepository.chestOrder[i] = cArr.getString(i);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        loadInterstitialAd();
        // Cards are loaded and preferences initialised before the saved tag is read back into the
        // field below.
        CardRepository.loadCards();
        CardRepository.initPrefs(this);
        fetchButton = (Button)findViewById(R.id.btnGet);
        tagInput = (EditText)findViewById(R.id.edtPlayerTag);
        // AllCaps upper-cases typed letters, so a tag typed as "#abc" becomes "#ABC" and is
        // requested as ABC.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.AllCaps();
        tagInput.setFilters(filterArray);
        tagInput.setText(CardRepository.readPref("Tag"));
        // Puts the cursor at the end of the restored tag.
        tagInput.setSelection(tagInput.getText().length());
        fetchButton.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/supercellbold.ttf"));
        tagInput.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/supercell.ttf"));
        fetchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagInput.getText().toString().isEmpty())
                {
                    Toast.makeText(MainActivity.this, "Please enter player tag", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    String tag = tagInput.getText().toString();
                    // Only one leading '#' is removed: "#ABC" requests profileBaseUrl + "ABC".
                    if(tag.startsWith("#"))
                        tag = tag.substring(1);
                    // Only the second listener argument is set here, while the chest-cycle request
                    // in onResume sets only the third.
                    new FetchTask(MainActivity.this,MainActivity.this,null,null)
                            .execute(profileBaseUrl+tag);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches only while the table has exactly one entry; once a loaded cycle of any other
        // length has replaced it, later resumes skip the request.
        if(CardRepository.chestOrder.length==1)
            new FetchTask(this,null,MainActivity.this,null)
                    .execute(CardRepository.apiHost + "/constants/chestCycle/");
    }
}
