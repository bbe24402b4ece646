/*
 * Shows the article home screen, with six category tiles, a search box and a banner ad. A tile
 * click checks for an active network. If there is one, it opens PostListActivity with a category
 * ID and a color string as extras; if not, it shows an alert whose message depends on the "LANG"
 * preference. The search button stores the typed text in the static SEARCH_WORD and opens
 * SearchActivity with it. All tiles share one Intent, created in onCreateView, so no click handler
 * may run before the view exists.
 */
package com.ixronex.blogvideos.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.activity.PostListActivity;
import com.ixronex.blogvideos.activity.SearchActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ArticleFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by dialog, so dialog must not be called before the view
     * has been created.
     */
    private SharedPreferences settings;

   private  CheckBox startVideoAdsMuted;
    private TextView videoStatus;
    private UnifiedNativeAd nativeAd;
    View view;

    private PublisherAdView mPublisherAdView;
    private AdView adView;

        static String facebookUrl ="https://www.facebook.com/example.page";
        static String appurl = "https://app.example/share";

    private Button refresh;

    /**
     * Set to false each time the no-network alert is built, and to true once its OK button is
     * tapped.
     */
    boolean status = false;
    int counter = 0;
    /**
     * Extra keys read by the receiving activity. Every tile writes both keys before starting it.
     */
    String CAT_ID = "category";
    String CAT_COLOR = "color";
    boolean doubleBackToExitPressedOnce = false;
    Intent listIntent;
    RelativeLayout mainrl = null;

    public static final boolean DEBUG = false;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Preferences file name. FavouriteFragment opens a file with the same literal, so both read
     * and write the same stored values.
     */
    public static final String PREFS_NAME = "Healthphotography";

    public ArticleFragment() {

        // Required empty public constructor
    }
     static SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToParent false because the fragment host adds the returned view to
        // container itself.
        view= inflater.inflate(R.layout.fragment_article, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Articles");
        //------------ preference -----------------
        settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // These lookups assume the layout defines all six IDs. A missing one returns null, and its
        // setOnClickListener call below then throws.
        RelativeLayout rlOne = view.findViewById(R.id.rl_one);
        RelativeLayout rlTwo = view.findViewById(R.id.rl_two);
        RelativeLayout rlThree = view.findViewById(R.id.rl_three);
        RelativeLayout rlFour = view.findViewById(R.id.rl_four);
        RelativeLayout rlFive = view.findViewById(R.id.rl_five);
        RelativeLayout rlSix = view.findViewById(R.id.rl_six);

        final EditText etSearch = view.findViewById(R.id.et_search);
        Button btnSearch = view.findViewById(R.id.btn_search);

        //main
        listIntent = new Intent(getActivity(), PostListActivity.class);

        mainrl = view.findViewById(R.id.rl_main);
        mainrl.setVisibility(View.VISIBLE);




        // All six tiles reuse listIntent, and putExtra replaces any earlier value under the same
        // key. Each click therefore sends only its own ID; for example, tapping rlOne and then
        // rlTwo starts the second activity with "2790". The color string is the same for every
        // tile, so only the ID tells them apart.
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                {
                    // With no active network, nothing is started and dialog shows the alert
                    // instead.
                    if (isNetworkConnected()) {
                        listIntent.putExtra(CAT_ID, "2791");
                        listIntent.putExtra(CAT_COLOR, "#990A64");
                        startActivity(listIntent);

                    } else {
                        dialog();
                    }
                }
            }

        });

        rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2790");
                    listIntent.putExtra(CAT_COLOR, "#990A64");
                    startActivity(listIntent);

                } else {
                    dialog();
                }
            }
        });


        rlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2793");
                    listIntent.putExtra(CAT_COLOR, "#990A64");
                    startActivity(listIntent);

                } else {
                    dialog();
                }
            }
        });

        rlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2792");
                    listIntent.putExtra(CAT_COLOR, "#990A64");
                    startActivity(listIntent);

                } else {
                    dialog();
                }
            }
        });

        rlFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2795");
                    listIntent.putExtra(CAT_COLOR, "#990A64");
                    startActivity(listIntent);

                } else {
                    dialog();
                }
            }
        });

        rlSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2794");
                    listIntent.putExtra(CAT_COLOR, "#990A64");
                    startActivity(listIntent);

                } else {
                    dialog();
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a static field, so the last search survives across fragment instances;
                // the intent reads it back through the class. Typing nothing sends an empty string
                // under "search".
                SEARCH_WORD = etSearch.getText().toString();
                Log.e("--------", "-------------- btnSearch clicked with editText value : " + SEARCH_WORD);
                Intent intent = new Intent(getActivity(), SearchActivity.class);

                intent.putExtra("search", ArticleFragment.SEARCH_WORD);

                startActivity(intent);

            }
        });

        // The banner starts loading as soon as the view is created, whether or not any network
        // check has passed.
        adView=view.findViewById(R.id.adMob_main_act);
        // init ad banner
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);

        return view;
    }

    /**
     * Treats any non-null active network info as connected; it does not test whether that network
     * can reach a server. Requires the fragment to be attached, because it uses getActivity to
     * reach the system service.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public static String SEARCH_WORD = "";



    @Override
    public void onResume() {

        super.onResume();
    }

    void dialog() {

        status = false;
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Internet not connected !");
        // The default "ns" applies when no language has been stored. Only "hnd" selects
        // R.string.dialog_hn; "eng", "ns" and every other value use R.string.dialog.
        String language = this.settings.getString("LANG", "ns");

        if (language.equals("hnd"))
            alertDialog.setMessage(getActivity().getString(R.string.dialog_hn));
        else if (language.equals("eng"))
            alertDialog.setMessage(getActivity().getString(R.string.dialog));
        else
            alertDialog.setMessage(getActivity().getString(R.string.dialog));

        // The only button sets status to true; the alert closes itself when any of its buttons is
        // tapped.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                status = true;
                return;
            }
        });
        alertDialog.show();
    }

    private void displayView(int position) {


    }
}
