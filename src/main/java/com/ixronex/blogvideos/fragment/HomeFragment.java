/*
 * Builds a home screen of six category tiles, a 29-item craft grid, an auto-advancing banner pager
 * and an ad banner, and also runs an in-app update check and a rate-this-app prompt. Tiles start
 * PostListActivity with a category id and color only when a network is present, and grid taps
 * start VideoGalleryAct with a 1-based position and the item name. On each view creation
 * onCreateView records the install date and launch count in SharedPreferences, copies them into
 * static fields, installs a Config, and only then asks shouldShowRateDialog, which reads those
 * static fields. Rate state lives in static fields shared by every instance, and the static editor
 * used by setOptOut is set only in onCreateView. The update manager's listener is registered when
 * the view is created and on resume, and unregistered on stop or once the update is installed.
 */
package com.ixronex.blogvideos.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.activity.PostListActivity;
import com.ixronex.blogvideos.activity.VideoGalleryAct;
import com.ixronex.blogvideos.adapter.IxroNexAdapter;
import com.ixronex.blogvideos.adapter.CustmPgAdapter;
import com.ixronex.blogvideos.pojo.GridViewItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment {

    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult to single
     * out the update flow's result.
     */
    private static final int RC_APP_UPDATE = 11 ;

    RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    /**
     * Index of the next banner page to show; the timer's Runnable post-increments it and wraps it
     * to 0 after the last page.
     */
    int currentPage = 0;
    Timer swipeTimer;
    public static final boolean DEBUG = false;
    /**
     * Static editor assigned in onCreateView and reused by setOptOut, so opting out works only
     * after a view has been created.
     */
    static SharedPreferences.Editor editor;
    boolean status = false;
    /**
     * Grid items in display order; a tapped position indexes this list for the name extra and,
     * plus one, forms the gallery id.
     */
    ArrayList<GridViewItem> mArtDataSet = new ArrayList<>();
    String label;
    private SharedPreferences settings;
    Intent listIntent;

    /**
     * Extra keys under which each tile puts its category id and hex color on listIntent.
     */
    String CAT_ID = "category";
    String CAT_COLOR = "color";
    // Shared preferences keys used to store the rate dialog data.
    public static final String PREFS_NAME = "Healthphotography";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    /**
     * Once true in preferences, shouldShowRateDialog returns false whatever the launch count or
     * dates are.
     */
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";
    // Variables set up.
    private static Date mInstallDate = new Date();
    /**
     * Static copies of the stored values, refreshed in onCreateView; shouldShowRateDialog reads
     * these rather than the preferences, and setOptOut updates mOptOut directly.
     */
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;
    private static Date mAskLaterDate = new Date();
    /**
     * Weak reference to the rate dialog on screen; a live referent makes showRateDialog return
     * early, and onDismiss clears it.
     */
    private static WeakReference<AlertDialog> sDialogRef = null;
    /**
     * Defaults to one install day and two launches until onCreateView replaces it via init.
     */
    private static Config sConfig = new Config();

    private static Callback sCallback = null;


    static String facebookUrl = "https://www.facebook.com/sample.page";
    static String appurl = "https://bit.ly/example0";
    View view;

    /**
     * Null until updateManagerCallFromOnCreateView runs, which is why the Install action, the
     * listener and the lifecycle methods check it.
     */
    private AppUpdateManager mAppUpdateManager;
    private AdView adView;

    /**
     * Replaces the static config read by every later shouldShowRateDialog and showRateDialog call,
     * across all instances.
     */
    public static void init(Config config) {
        sConfig = config;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.content_main, container, false);

        rl1 = view.findViewById(R.id.tab_1);
        rl2 = view.findViewById(R.id.tab_2);
        rl3 = view.findViewById(R.id.tab_3);
        rl4 = view.findViewById(R.id.tab_4);
        rl5 = view.findViewById(R.id.tab_5);
        rl6 = view.findViewById(R.id.tab_6);
        adView = view.findViewById(R.id.adMob_main_act);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // One Intent shared by all six tiles; each click overwrites both extras before starting,
        // so the extras sent are always those of the tapped tile.
        listIntent = new Intent(getActivity(), PostListActivity.class);

        rl1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without an active network the tap does nothing and shows no message.
                if (isNetworkConnected()) {
                    // For example the first tile sends category "2791" with color "#FFC107".
                    listIntent.putExtra(CAT_ID, "2791");
                    listIntent.putExtra(CAT_COLOR, "#FFC107");
                    startActivity(listIntent);
                }
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2790");
                    listIntent.putExtra(CAT_COLOR, "#0daf46");
                    startActivity(listIntent);
                }
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2793");
                    listIntent.putExtra(CAT_COLOR, "#948A90");
                    startActivity(listIntent);
                }
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2792");
                    listIntent.putExtra(CAT_COLOR, "#3D5AFE");
                    startActivity(listIntent);
                }
            }
        });

        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2795");
                    listIntent.putExtra(CAT_COLOR, "#FF9A2F");
                    startActivity(listIntent);
                }
            }
        });

        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected()) {
                    listIntent.putExtra(CAT_ID, "2794");
                    listIntent.putExtra(CAT_COLOR, "#E91E63");
                    startActivity(listIntent);
                }
            }
        });

        // Count how many times the user opened this app.


        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Kept in the static field so setOptOut can write through the same editor later.
        editor = prefs.edit();
        // The install date is written only when absent (read as 0); storeInstallDate only puts
        // into the editor, and the apply below commits it together with the launch count.
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            storeInstallDate(getActivity(), editor);
        }

        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            storeInstallDate(getActivity(), editor);
        }
        // Counts view creations: a stored 1 becomes 2 here, which meets the default criterion of
        // two launches.
        int launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);
        editor.apply();

        // apply updates the in-memory preferences at once, so these reads already see the date and
        // count just written.
        mInstallDate = new Date(prefs.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = prefs.getBoolean(KEY_OPT_OUT, false);
        // With no ask-later date stored this reads 0, the epoch, so the ask-later age always
        // exceeds the threshold until "later" has been chosen once.
        mAskLaterDate = new Date(prefs.getLong(KEY_ASK_LATER_DATE,0));

        // The no-argument Config means one install day and two launches; only the url is
        // customised.
        Config config=new Config();
        config.setUrl(appurl);
        init(config);

         // With the defaults the dialog appears on the second view creation, because mLaunchTimes
         // is 2 and 2 >= 2.
         showRateDialogIfNeeded(getActivity());

        // Logs the stored rate values only when DEBUG is true.
        printStatus(getActivity());
        showRateDialogIfNeeded(getActivity());

        showViewPager(view);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Art & Craft");

        // Asks for both storage permissions with request code 1 each time the view is created.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},1);


        // prepareDataSet returns a new list, replacing the field's initial empty one before the
        // adapter and click listener use it.
        mArtDataSet = prepareDataSet();

        GridView gridView = view.findViewById(R.id.gridView);

        IxroNexAdapter ixroNexAdapter = new IxroNexAdapter(getActivity(),
                mArtDataSet,label);
        gridView.setAdapter(ixroNexAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id)
            {
                Intent intent = new Intent(getActivity(), VideoGalleryAct.class);
                // The id is the 1-based position as a string: tapping the third item sends "3"
                // with name "Hand Sewing Art".
                intent.putExtra("id",""+(position+1));

                intent.putExtra("name",mArtDataSet.get(position).getArtName());
                startActivity(intent);
            }
        });

        updateManagerCallFromOnCreateView();

        return view;
    }

    /**
     * True when the system reports an active network; getActiveNetworkInfo gives null when there
     * is none, and isConnected is not checked.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }

    /**
     * Builds the 29 grid items; their order fixes the gallery ids 1 to 29 sent on tap, so
     * inserting an item shifts every later id.
     */
    private ArrayList<GridViewItem> prepareDataSet() {

       // Local list shadowing the field; the caller assigns the returned list to the field.
       ArrayList<GridViewItem> mArtDataSet=new ArrayList<>();

        GridViewItem dataSet=new GridViewItem();
        dataSet.setArtName("Smile Art");
        dataSet.setPhotoPath(R.drawable.smileart);
        dataSet.setmIconPath(R.drawable.smile);

        mArtDataSet.add(dataSet);


        GridViewItem dataSet1=new GridViewItem();
        dataSet1.setArtName("Environment Craft");
        dataSet1.setPhotoPath(R.drawable.environment);
        dataSet1.setmIconPath(R.drawable.env);
        mArtDataSet.add(dataSet1);

        GridViewItem dataSet2=new GridViewItem();
        dataSet2.setArtName("Hand Sewing Art");
        dataSet2.setPhotoPath(R.drawable.hand);
        dataSet2.setmIconPath(R.drawable.sewing);
        mArtDataSet.add(dataSet2);

        GridViewItem dataSet3=new GridViewItem();
        dataSet3.setArtName("Pot Painting Art");
        dataSet3.setPhotoPath(R.drawable.port);
        dataSet3.setmIconPath(R.drawable.pot_icon);
        mArtDataSet.add(dataSet3);

        GridViewItem dataSet4=new GridViewItem();
        dataSet4.setArtName("Holiday Craft");
        dataSet4.setPhotoPath(R.drawable.holiday);
        dataSet4.setmIconPath(R.drawable.holiday_icon);
        mArtDataSet.add(dataSet4);

        GridViewItem dataSet5=new GridViewItem();
        dataSet5.setArtName("Unicorns Craft");
        dataSet5.setPhotoPath(R.drawable.unicorn);
        dataSet5.setmIconPath(R.drawable.unicorn_icon);
        mArtDataSet.add(dataSet5);

        GridViewItem dataSet6=new GridViewItem();
        dataSet6.setArtName("Fabric Scrap Craft");
        dataSet6.setPhotoPath(R.drawable.fabric);
        dataSet6.setmIconPath(R.drawable.fabric_icon);
        mArtDataSet.add(dataSet6);

        GridViewItem dataSet7=new GridViewItem();
        dataSet7.setArtName("Pipe Cleaner Craft");
        dataSet7.setPhotoPath(R.drawable.pipe);
        dataSet7.setmIconPath(R.drawable.pipe_icon);
        mArtDataSet.add(dataSet7);

        GridViewItem dataSet8=new GridViewItem();
        dataSet8.setArtName("Easy Bow Ideas");
        dataSet8.setPhotoPath(R.drawable.bow);
        dataSet8.setmIconPath(R.drawable.easy_bow_icon);
        mArtDataSet.add(dataSet8);

        GridViewItem dataSet9=new GridViewItem();
        dataSet9.setArtName("Rock Arts");
        dataSet9.setPhotoPath(R.drawable.rock);
        dataSet9.setmIconPath(R.drawable.rock_icon);
        mArtDataSet.add(dataSet9);


        GridViewItem dataSet10=new GridViewItem();
        dataSet10.setArtName("Socks Craft Hacks");
        dataSet10.setPhotoPath(R.drawable.soucks);
        dataSet10.setmIconPath(R.drawable.souks_icon);
        mArtDataSet.add(dataSet10);

        GridViewItem dataSet11=new GridViewItem();
        dataSet11.setArtName("Recycle Craft");
        dataSet11.setPhotoPath(R.drawable.recycle);
        dataSet11.setmIconPath(R.drawable.recycle_icon);
        mArtDataSet.add(dataSet11);

        GridViewItem dataSet12=new GridViewItem();
        dataSet12.setArtName("Bottle Painting");
        dataSet12.setPhotoPath(R.drawable.bottles);
        dataSet12.setmIconPath(R.drawable.bottle_icon);
        mArtDataSet.add(dataSet12);

        GridViewItem dataSet13=new GridViewItem();
        dataSet13.setArtName("Tole Painting");
        dataSet13.setPhotoPath(R.drawable.tole);
        dataSet13.setmIconPath(R.drawable.tole_icon);
        mArtDataSet.add(dataSet13);

        GridViewItem dataSet14=new GridViewItem();
        dataSet14.setArtName("Craft For Kids");
        dataSet14.setPhotoPath(R.drawable.child);
        dataSet14.setmIconPath(R.drawable.craft_icon);
        mArtDataSet.add(dataSet14);


        GridViewItem dataSet15=new GridViewItem();
        dataSet15.setArtName("Coasters");
        dataSet15.setPhotoPath(R.drawable.coasters);
        dataSet15.setmIconPath(R.drawable.coasters_icon);
        mArtDataSet.add(dataSet15);

        GridViewItem dataSet16=new GridViewItem();
        dataSet16.setArtName("Crafts with Fabric");
        dataSet16.setPhotoPath(R.drawable.craftwithfabric);
        dataSet16.setmIconPath(R.drawable.craft_fabric_icon);
        mArtDataSet.add(dataSet16);

        GridViewItem dataSet17=new GridViewItem();
        dataSet17.setArtName("Paper Crafts");
        dataSet17.setPhotoPath(R.drawable.paper);
        dataSet17.setmIconPath(R.drawable.paper_icon);
        mArtDataSet.add(dataSet17);


        GridViewItem dataSet18=new GridViewItem();
        dataSet18.setArtName("Canva Painting");
        dataSet18.setPhotoPath(R.drawable.canva);
        dataSet18.setmIconPath(R.drawable.canva_icon);
        mArtDataSet.add(dataSet18);

        GridViewItem dataSet19=new GridViewItem();
        dataSet19.setArtName("Flower Art");
        dataSet19.setPhotoPath(R.drawable.flower);
        dataSet19.setmIconPath(R.drawable.flower_icon);
        mArtDataSet.add(dataSet19);

        GridViewItem dataSet20=new GridViewItem();
        dataSet20.setArtName("Glitter Bottles");
        dataSet20.setPhotoPath(R.drawable.glitter);
        dataSet20.setmIconPath(R.drawable.glitter_icon);
        mArtDataSet.add(dataSet20);

        GridViewItem dataSet21=new GridViewItem();
        dataSet21.setArtName("Pallet Ideas");
        dataSet21.setPhotoPath(R.drawable.pallets);
        dataSet21.setmIconPath(R.drawable.pallet_icon);
        mArtDataSet.add(dataSet21);


        GridViewItem dataSet22=new GridViewItem();
        dataSet22.setArtName("CarBoard Craft");
        dataSet22.setPhotoPath(R.drawable.carboard);
        dataSet22.setmIconPath(R.drawable.carboard_icon);
        mArtDataSet.add(dataSet22);

        GridViewItem dataSet23=new GridViewItem();
        dataSet23.setArtName("Mason Jar Craft");
        dataSet23.setPhotoPath(R.drawable.masonjar);
        dataSet23.setmIconPath(R.drawable.mason_icon);
        mArtDataSet.add(dataSet23);

        GridViewItem dataSet24=new GridViewItem();
        dataSet24.setArtName("Tote Bag");
        dataSet24.setPhotoPath(R.drawable.totebag);
        dataSet24.setmIconPath(R.drawable.tote_icon);
        mArtDataSet.add(dataSet24);

        GridViewItem dataSet25=new GridViewItem();
        dataSet25.setArtName("Cloth Art");
        dataSet25.setPhotoPath(R.drawable.cloth);
        dataSet25.setmIconPath(R.drawable.cloth_icon);
        mArtDataSet.add(dataSet25);

        GridViewItem dataSet26=new GridViewItem();
        dataSet26.setArtName("Halloween Craft");
        dataSet26.setPhotoPath(R.drawable.halloween);
        dataSet26.setmIconPath(R.drawable.halloween_icon);
        mArtDataSet.add(dataSet26);


        GridViewItem dataSet27=new GridViewItem();
        dataSet27.setArtName("Bamboo Craft");
        dataSet27.setPhotoPath(R.drawable.bamboo);
        dataSet27.setmIconPath(R.drawable.bamboo_icon);
        mArtDataSet.add(dataSet27);

        GridViewItem dataSet28=new GridViewItem();
        dataSet28.setArtName("Egg Carton Craft");
        dataSet28.setPhotoPath(R.drawable.eggcarton);
        dataSet28.setmIconPath(R.drawable.egg_icon);
        mArtDataSet.add(dataSet28);


        GridViewItem dataSet29=new GridViewItem();
        dataSet29.setArtName("Gift Wrapping Art");
        dataSet29.setPhotoPath(R.drawable.gift);
        dataSet29.setmIconPath(R.drawable.gify_wrapping_icon);
        mArtDataSet.add(dataSet29);



        return mArtDataSet;
    }

    private void showViewPager(View view) {

         // Four banner drawables; their count sets where currentPage wraps.
         Integer[] resImage = {R.drawable.bn1, R.drawable.bn2, R.drawable.bn3, R.drawable.bn4};

        FragmentManager fm = getActivity().getSupportFragmentManager();
        final ViewPager viewPager = view.findViewById(R.id.pager);
        CustmPgAdapter adapter = new CustmPgAdapter(getActivity(),resImage,fm);
        viewPager.setAdapter(adapter);

        // Created on the main thread during onCreateView, so Update runs on the UI thread although
        // the Timer fires on its own background thread, which must not touch views.
        final Handler handler = new Handler();

        final Runnable Update = new Runnable() {
            public void run() {
                // Trace: ticks show pages 0, 1, 2, 3 while currentPage rises to 4; on the fifth
                // tick 4 equals the length, so it resets and page 0 is shown again.
                if (currentPage == resImage.length) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // First tick after 500 ms, then every 5000 ms until the timer is cancelled.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 500, 5000);
    }

    // call update manager
    void updateManagerCallFromOnCreateView() {
        // Create a new instance of AppUpdateManager
        mAppUpdateManager = AppUpdateManagerFactory.create(getActivity());
        // Registered before the update flow can start, so DOWNLOADED and INSTALLED states from
        // this session reach the listener.
        mAppUpdateManager.registerListener(installStateUpdatedListener);

        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Starts a flexible update only when one is available and that type is allowed;
                // otherwise a download finished earlier still gets the install prompt.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    // Request the update
                    try {
                        // Starts the flexible update flow with the host activity and
                        // RC_APP_UPDATE; SendIntentException is only printed, so the screen
                        // carries on without an update.
                        mAppUpdateManager.startUpdateFlowForResult(
                                // Pass the info that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                // The current activity making the update request.
                                getActivity(),
                                // Include a request code to later monitor this update request.
                                RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED){
                    popupSnackbarForCompleteUpdate();
                } else {
                    Log.e(getClass().getName(), "------ checkForAppUpdateAvailability: something else");
                }
            }
        });





    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for the update request code is logged, for example when
        // the user declines the update.
        if(requestCode == RC_APP_UPDATE){
            if(resultCode != Activity.RESULT_OK){
                Log.e(getClass().getName(), "--------- onActivityResult: app download failed");
            }
        }
    }

    // On install complete msg show

    private void popupSnackbarForCompleteUpdate() {

        // LENGTH_INDEFINITE keeps the prompt up until the Install action is taken or it is
        // dismissed; it is anchored on ll_home_f inside this fragment's view.
        Snackbar snackbar = Snackbar.make(
                view.findViewById(R.id.ll_home_f),
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAppUpdateManager != null){
                    // completeUpdate asks the update manager to install the downloaded update,
                    // which restarts the app.
                    mAppUpdateManager.completeUpdate();
                }
            }
        });

        snackbar.setActionTextColor(getResources().getColor(R.color.install_color));
        snackbar.show();
    }


    // Create a listener to track request state updates.
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // DOWNLOADED shows the install prompt, INSTALLED ends tracking by unregistering, and
            // every other status is only logged.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED){
                if (mAppUpdateManager != null){
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            } else {
                Log.i(getClass().getName(), "--------- InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which registers the same listener again.
        if (mAppUpdateManager != null){
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop unregistered the listener; a download finishing later must still prompt.
        if (mAppUpdateManager != null){
            mAppUpdateManager.registerListener(installStateUpdatedListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts its own timer; this one would keep turning the old pager.
        swipeTimer.cancel();
    }

    // Shows an "Internet not connected" message dialog
    void dialog() {

        // Reset here and set true only when OK is pressed.
        status = false;
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        // Setting Dialog Title
        alertDialog.setTitle("Internet not connected !");
        // Setting Dialog Message

        String languageToLoad = settings.getString("LANG", "ns");

        // "hnd" selects the dialog_hn message; "eng", the default "ns" and any other value all use
        // the dialog string.
        if (languageToLoad.equals("hnd")) {
            alertDialog.setMessage(getActivity().getString(R.string.dialog_hn));
        } else if (languageToLoad.equals("eng")) {
            alertDialog.setMessage(getActivity().getString(R.string.dialog));
        } else {
            alertDialog.setMessage(getActivity().getString(R.string.dialog));
        }

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                status = true;
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Show the rate dialog if the criteria are satisfied.
     *
     * @return true if the rate dialog was shown. false otherwise.
     */
    public boolean showRateDialogIfNeeded(final Context context) {
        // Returns whether the criteria held; showRateDialog can still return early without showing
        // when a dialog is already on screen.
        if (shouldShowRateDialog()) {
            showRateDialog(context);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check, but builds the dialog with the given theme.
     */
    public boolean showRateDialogIfNeeded(final Context context, int themeId) {
        if (shouldShowRateDialog()) {
            showRateDialog(context, themeId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check whether the rate dialog should be shown or not.
     * Developers may call this method directly if they want to show their own view instead
     * of the library's one.
     */
    public boolean shouldShowRateDialog() {
        // Opting out overrides both criteria.
        if (mOptOut) {
            return false;
        } else {
            // The launch criterion alone is enough, whatever the dates.
            if (mLaunchTimes >= sConfig.mCriteriaLaunchTimes) {
                return true;
            }
            // Otherwise both the install age and the ask-later age must reach the threshold: with
            // one day (86,400,000 ms), an app installed two days ago but postponed twelve hours
            // ago gives false.
            long threshold = TimeUnit.DAYS.toMillis(sConfig.mCriteriaInstallDays);    // msec
            if (new Date().getTime() - mInstallDate.getTime() >= threshold &&
                    new Date().getTime() - mAskLaterDate.getTime() >= threshold) {
                return true;
            }
            return false;
        }
    }



    /**
     * Show the rate dialog
     */
    public void showRateDialog(final Context context) {
        // Default-themed builder; all dialog setup happens in the private overload.
        showRateDialog(context, new AlertDialog.Builder(context));
    }

    /**
     * Show the rate dialog with the given theme
     */
    public void showRateDialog(final Context context, int themeId) {
        // Themed builder; setup is shared with the default variant.
        showRateDialog(context, new AlertDialog.Builder(context, themeId));
    }

    /**
     * Set the opt out flag, so the rate dialog will never be shown unless app data is cleared.
     */
    public void stopRateDialog(final Context context) {
        // Writes opt-out through the static editor, so it needs onCreateView to have run first.
        setOptOut(context, true);
    }

    /**
     * Get launch count since installed
     */
    public int getLaunchCount(final Context context) {
        // Reads the stored count, which onCreateView increments once per view creation.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        return launchTimes;
    }

    /**
     * Show the rate dialog unless one is already showing.
     */
    private void showRateDialog(final Context context, AlertDialog.Builder builder) {
        // Prevents a second dialog while the referenced one is still alive.
        if (sDialogRef != null && sDialogRef.get() != null) {
            return;
        }

        // A Config id of 0 means unset, so the library's default string resource is used.
        final int titleId = sConfig.mTitleId != 0 ? sConfig.mTitleId : R.string.rta_dialog_title;
        final int messageId = sConfig.mMessageId != 0 ? sConfig.mMessageId : R.string.rta_dialog_message;
        final int cancelId = sConfig.mCancelButton != 0 ? sConfig.mCancelButton : R.string.rta_dialog_cancel;
        final int noId = sConfig.mNoButtonId != 0 ? sConfig.mNoButtonId : R.string.rta_dialog_no;
        final int yesId = sConfig.mYesButtonId != 0 ? sConfig.mYesButtonId : R.string.rta_dialog_ok;

        builder.setTitle(titleId);
        builder.setMessage(messageId);

        // Back-key mode makes the dialog non-cancelable, which blocks outside touches, and cancels
        // explicitly on back so onCancel still runs; mode none ignores both.
        switch (sConfig.mCancelMode) {
            case Config.CANCEL_MODE_BACK_KEY_OR_TOUCH_OUTSIDE:
                builder.setCancelable(true);
                break;
            case Config.CANCEL_MODE_BACK_KEY:
                builder.setCancelable(false);
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                         KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogInterface.cancel();
                            return true;
                        }
                        return false;
                    }
                });
                break;
            case Config.CANCEL_MODE_NONE:
                builder.setCancelable(false);
                break;
        }

        // Yes runs the callback, opens the rating link, then opts out so the dialog never appears
        // again.
        builder.setPositiveButton(yesId, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sCallback != null) {
                    sCallback.onYesClicked();
                }

                String url = "market://details?id=" + context.getPackageName();
                String userUrl = sConfig.mUrl;
                if (!TextUtils.isEmpty(userUrl))
                    url = userUrl;
                try {
                    Intent i =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play" +
                            ".google.com/store/apps/details?id=" + context.getPackageName())));
                }
                setOptOut(context, true);
            }
        });
        // The neutral button means ask later.
        builder.setNeutralButton(cancelId, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sCallback != null) {
                    sCallback.onCancelClicked();
                }
                // Removes install date and launch count and stamps the ask-later time; the next
                // view creation re-reads the install date from package info and restarts the count
                // at 1, so the launch criterion is met again on the view creation after that.
                clearSharedPreferences(context);
                storeAskLaterDate(context);
            }
        });
        // No runs the callback and opts out for good, like Yes but without opening a link.
        builder.setNegativeButton(noId, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (sCallback != null) {
                    sCallback.onNoClicked();
                }
                setOptOut(context, true);
            }
        });
        // Back key or outside touch is treated exactly like the neutral button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (sCallback != null) {
                    sCallback.onCancelClicked();
                }
                clearSharedPreferences(context);
                storeAskLaterDate(context);
            }
        });
        // Clearing the reference lets the next showRateDialog call build a new dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sDialogRef.clear();
            }
        });

        // show returns the dialog; holding it weakly keeps this static field from keeping the
        // dialog alive.
        sDialogRef = new WeakReference<AlertDialog>(builder.show());
    }

    /**
     * Removes only install date and launch count; opt-out and the ask-later date stay stored.
     */
    private void clearSharedPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.apply();
    }

    /**
     * Updates the static mOptOut as well, so shouldShowRateDialog sees the change without waiting
     * for onCreateView to reload it; the context argument is not used.
     */
    private void setOptOut(final Context context, boolean optOut) {
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.apply();
        mOptOut = optOut;
    }

    /**
     * Prefers the package's first install time and falls back to now if the lookup fails; only
     * puts into the given editor, so the caller must apply it.
     */
    private void storeInstallDate(final Context context, SharedPreferences.Editor editor) {
        Date installDate = new Date();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            PackageManager packMan = context.getPackageManager();
            try {
                PackageInfo pkgInfo = packMan.getPackageInfo(context.getPackageName(), 0);
                installDate = new Date(pkgInfo.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        editor.putLong(KEY_INSTALL_DATE, installDate.getTime());
        log("First install: " + installDate.toString());
    }

    /**
     * Stamps the current time; shouldShowRateDialog measures the ask-later age from it.
     */
    private void storeAskLaterDate(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Print the values in SharedPreferences (used for debug only)
     */
    private static void printStatus(final Context context) {
        // Reads straight from preferences, so it shows stored values rather than the static
        // copies.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }

    private static void log(String message) {
        // DEBUG is false, so nothing is logged unless it is changed.
        if (DEBUG) {
            Log.d(HomeFragment.class.getSimpleName(), message);
        }
    }

    /**
     * Developers can set some configurations for the dialog with {@link Config}.
     */
    public static class Config {
        /**
         * Values for mCancelMode, applied by the switch in showRateDialog.
         */
        public static final int CANCEL_MODE_BACK_KEY_OR_TOUCH_OUTSIDE = 0;
        public static final int CANCEL_MODE_BACK_KEY = 1;
        public static final int CANCEL_MODE_NONE = 2;

        /**
         * Zero means unset and selects the default rta_dialog string resource.
         */
        private int mTitleId = 0;
        private int mMessageId = 0;
        private int mYesButtonId = 0;
        private int mNoButtonId = 0;
        private int mCancelButton = 0;
        private int mCancelMode = CANCEL_MODE_BACK_KEY_OR_TOUCH_OUTSIDE;

        /**
         * Set only by the constructor; compared against the stored launch count and install and
         * ask-later ages.
         */
        private int mCriteriaInstallDays;
        private int mCriteriaLaunchTimes;

        private String mUrl = null;

        /**
         * Constructor
         *
         * @param criteriaInstallDays  The minimum days since installed.
         * @param criteriaLaunchTimes The minimum launch times.
         */
        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            mCriteriaInstallDays = criteriaInstallDays;
            mCriteriaLaunchTimes = criteriaLaunchTimes;
        }

        /**
         * Constructor
         */
        public Config() {
            // Defaults to one install day and two launches.
            this(1, 2);
        }

        /**
         * Set dialog title string resource ID.
         */
        public void setTitle(int titleId) {
            mTitleId = titleId;
        }

        /**
         * Set dialog message string resource ID.
         */
        public void setMessage(int messageId) {
            mMessageId = messageId;
        }

        /**
         * Set Yes button string resource ID.
         */
        public void setYesButtonText(int id) {
            mYesButtonId = id;
        }

        /**
         * Set No button string resource ID.
         */
        public void setNoButtonText(int id) {
            mNoButtonId = id;
        }

        /**
         * Set Cancel button string resource ID.
         */
        public void setCancelButtonText(int id) {
            mCancelButton = id;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        /**
         * Set cancel mode.
         *
         * @param mode may be one of CANCEL_MODE_BACK_KEY_OR_TOUCH_OUTSIDE, CANCEL_MODE_BACK_KEY or CANCEL_MODE_NONE
         */
        public void setCancelMode(int mode) {
            mCancelMode = mode;
        }
    }

    /**
     * Callback interface to detect the user's action in the rate dialog.
     */
    public interface Callback {
        /**
         * Called before the Yes button's link opens and the opt-out is stored.
         */
        void onYesClicked();
        /**
         * Called before No stores the opt-out.
         */
        void onNoClicked();
        /**
         * Shared by the neutral button and by cancelling through back key or outside touch.
         */
        void onCancelClicked();
    }

}
