/*
 * Hosts the app's main screen: a drawer, a bottom bar, a toolbar title and a mini-player card
 * around one fragment container. Drawer items, bottom-bar items and clicks all set the static
 * CURRENT_TAG, then call loadConcernFragment, which posts a fragment transaction chosen from that
 * tag. The mini-player views are held in static fields so the static methods (changeUI,
 * changeSeekProgress, changeButton, updateUI) can refresh them from shared PlayerConstants state.
 * These static methods work only after initializeComponents has filled those fields. onResume
 * shows or hides the card depending on whether SongService is running, and installs the progress
 * handler.
 */
package com.obnetra.shemmusicapp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.app.ObnetraMusicApplication;
import com.obnetra.shemmusicapp.app.ObnetraPreferences;
import com.obnetra.shemmusicapp.data.model.api.getlanguage.GetLanguageResponseParser;
import com.obnetra.shemmusicapp.listners.IExitApplicationClickListner;
import com.obnetra.shemmusicapp.mediaplayer.Controls;
import com.obnetra.shemmusicapp.mediaplayer.PlayerConstants;
import com.obnetra.shemmusicapp.mediaplayer.SongService;
import com.obnetra.shemmusicapp.ui.base.BaseActivity;
import com.obnetra.shemmusicapp.ui.main.dialogfragment.ExitApplicationDialogFragment;
import com.obnetra.shemmusicapp.ui.main.dialogfragment.PrivacyPoliciseDialogFragment;
import com.obnetra.shemmusicapp.ui.main.dialogfragment.TermsAndConditionsDialogFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.BrowseTopAlbumsFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.HomeFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.MyMusicFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.NotificationsFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.RadioNestedFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.RegionalFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.RegionalInnerFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.SearchFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.SongListFragment;
import com.obnetra.shemmusicapp.ui.main.fragment.TalkShowFragment;
import com.obnetra.shemmusicapp.utils.UtilityClass;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, IExitApplicationClickListner
{
    @BindView(R.id.toolbar)
    public androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.drawer)
    public DrawerLayout drawer;
    @BindView(R.id.lblMainTitle)
    public TextView lblMainTitle;
    @BindView(R.id.lblVersionName)
    public TextView lblVersionName;
    @BindView(R.id.img_navigation_language)
    public ImageView img_navigation_language;
    @BindView(R.id.img_navigation_radio)
    public ImageView img_navigation_radio;
    @BindView(R.id.img_navigation_home)
    public ImageView img_navigation_home;
    @BindView(R.id.img_navigation_browse)
    public ImageView img_navigation_browse;
    @BindView(R.id.img_navigation_myMusic)
    public ImageView img_navigation_myMusic;
    @BindView(R.id.linRadio)
    public LinearLayout linRadio;
    @BindView(R.id.linTalk)
    public LinearLayout linTalk;
    @BindView(R.id.linHome)
    public LinearLayout linHome;
    @BindView(R.id.linLanguage)
    public LinearLayout linLanguage;
    @BindView(R.id.linAccount)
    public LinearLayout linAccount;
    /**
     * Set to the application context, not the activity, so the static updateUI methods can hand it
     * to Glide without needing an activity instance.
     */
    public static Context mContext;
    /**
     * Shared screen key: getConcernFragment, loadConcernFragment and onCreateOptionsMenu all read
     * it, and it is also the fragment tag used in transactions. It is static, so it outlives this
     * instance and can be null before the first assignment.
     */
    public static String CURRENT_TAG;
    public static NavigationView navigationView;
    /**
     * Static so changeButton can swap play/pause visibility without an activity reference.
     */
    private static Button btnPause, btnPlay, btnClose;
    @BindView(R.id.txt_bottomHome)
    public TextView txt_bottomHome;
    @BindView(R.id.txt_bottomTalk)
    public TextView txt_bottomTalk;
    @BindView(R.id.txt_bottomRadio)
    public TextView txt_bottomRadio;
    @BindView(R.id.txt_bottomAccount)
    public TextView txt_bottomAccount;
    private static TextView playingSong, playingSongCategory;
    private static ImageView imgAlbumArt;
    private Unbinder unbinder;
    public static CardView llPlayingSong;

    public static LinearLayout llPlayingSongInfo;
    private static SeekBar seekPlaySong;
    /**
     * Cached in initializeComponents; changeButton uses it to find the "songlist" fragment and
     * fails if it is called before that.
     */
    private static FragmentManager mFragmentManager;
    /**
     * Recreated on every onCreate; getConcernFragment falls back to this same instance for unknown
     * tags instead of building a new one.
     */
    private static HomeFragment homeFragment;
    public static AppBarLayout appbarlayout;
    public static BottomNavigationView bottomNav;
    private Handler mHandler;
    /**
     * Last lookup result of changeButton; it is reassigned on every call, so it holds no state
     * between calls.
     */
    private static Fragment mSongListFragment;
    public static FrameLayout frame;

    /**
     * Exposes the bound toolbar to fragments hosted here.
     */
    public Toolbar getToolbar()
    {
        return toolbar;
    }

    private ObnetraPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Views must already be bound by the time super.onCreate returns, because lblVersionName
        // is used on the very next line.
        super.onCreate(savedInstanceState);
        lblVersionName.setText(getResources().getString(R.string.version) + "1.0.62");

        homeFragment = new HomeFragment();
        // On a restore the fragment manager brings back the old fragments, so the first screen is
        // added only on a fresh start. On that path the shared homeFragment instance is registered
        // under the tag "Regional".
        if (savedInstanceState == null)
        {
            CURRENT_TAG = "Regional";
            loadHomeFragment();
        }
    }

    @Override
    protected void setContent()
    {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initializeComponents()
    {
        // The ButterKnife binding has to come before any use of the @BindView fields below, such
        // as toolbar in setSupportActionBar and drawer in setUpNavigationView.
        unbinder = ButterKnife.bind(this);
        mContext = getApplicationContext();
        preferences = ObnetraPreferences.getInstance();
        navigationView = findViewById(R.id.navigationView);
        btnPause = (Button) findViewById(R.id.btnPause);
        btnClose = (Button) findViewById(R.id.btnClose);
        btnPlay = (Button) findViewById(R.id.btnPlay);
        playingSong = (TextView) findViewById(R.id.lblPlayingSong);
        playingSongCategory = (TextView) findViewById(R.id.lblPlayingSongCategory);
        imgAlbumArt = (ImageView) findViewById(R.id.imgAlbumArt);
        llPlayingSong = (CardView) findViewById(R.id.llPlayingSong);

        llPlayingSongInfo = (LinearLayout) findViewById(R.id.llPlayingSongInfo);

        seekPlaySong = (SeekBar) findViewById(R.id.seekPlaySong);
        appbarlayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        bottomNav = findViewById(R.id.bottomNav);
        frame = findViewById(R.id.frame);
        setSupportActionBar(toolbar);
        mFragmentManager = getSupportFragmentManager();
        // Created on the main thread, so the runnables posted by the fragment loaders run on the
        // UI thread after the current event finishes.
        mHandler = new Handler();
        // Runs last because it needs navigationView, drawer and the toolbar installed as the
        // action bar.
        setUpNavigationView();
    }

    @Override
    protected void setListeners()
    {
        // Both navigation views share one callback, onNavigationItemSelected, and the menu item id
        // tells them apart.
        navigationView.setNavigationItemSelectedListener(this);
        bottomNav.setOnNavigationItemSelectedListener(this);
        btnPlay.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        // Only these five views are wired to onClick here; other ids handled in onClick react only
        // if they get this listener in some other way.
        llPlayingSongInfo.setOnClickListener(this);

    }

    public void SetTitleName(String title)
    {
        // When the top language is Hindi in any letter case, every title except the four listed is
        // shown as "Bollywood Classic". For example, "Home" becomes "Bollywood Classic" while
        // "Radio" stays "Radio".
        if (UtilityClass.firebase_top_language.toLowerCase().equals("hindi"))
        {
            if (!title.equals("Radio") && !title.equals("Talk Shows") && !title.equals("Antakshari") && !title.equals("My Account"))
            {
                title = "Bollywood Classic";

            }
        }
        lblMainTitle.setText(title);

        // The gradient runs from x=0 to the measured text width, and from y=0 to the text size, so
        // the two colours span exactly the drawn title. CLAMP keeps the end colours beyond those
        // bounds.
        float width = lblMainTitle.getPaint().measureText(title);
        Shader textShader = new LinearGradient(0, 0, width, lblMainTitle.getTextSize(),
                new int[]{
                        Color.parseColor("#1143DA"),
                        Color.parseColor("#B11313"),

                }, null, Shader.TileMode.CLAMP);
        lblMainTitle.getPaint().setShader(textShader);
    }

    public void loadConcernFragment()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_TAG);
        // If a fragment already carries this tag, the drawer is closed at once. The drawer is also
        // closed again after posting, so both paths end with it shut.
        if (fragment != null)
        {
            drawer.closeDrawers();
        }
        Runnable mPendingRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // CURRENT_TAG is read when the runnable runs, not when it is posted, so a tag
                // change in between decides which fragment loads.
                Fragment fragmentValue = getConcernFragment();

                // The radio screen goes through the interstitial-ad path, which is given the
                // fragment and the open-from key "radiofragment". "Home" is added with the
                // language transaction mode, and every other tag replaces the container contents.
                if (CURRENT_TAG.equals("ic_home_radio"))

                {
                    ShowBaseIntAd(null, fragmentValue, CURRENT_TAG, "radiofragment", 0);

                } else if (CURRENT_TAG.equals("Home"))
                {
                    fragmentTransaction(R.id.frame, ADD_FRAGMENT_LANGUAGE, fragmentValue, false, CURRENT_TAG);

                } else
                {
                    fragmentTransaction(R.id.frame, REPLACE_FRAGMENT, fragmentValue, false, CURRENT_TAG);

                }
            }
        };
        // Posting defers the transaction until after the current click or selection callback has
        // returned.
        mHandler.post(mPendingRunnable);
        drawer.closeDrawers();
        // Rebuilds the options menu so onCreateOptionsMenu can choose the menu for the new
        // CURRENT_TAG.
        invalidateOptionsMenu();
    }

    public void loadNativeRegionalFragment(final GetLanguageResponseParser modelData)
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_TAG);
        if (fragment != null)
        {
            drawer.closeDrawers();
        }
        Runnable mPendingRunnable = new Runnable()
        {
            @Override
            public void run()
            {

                // The fragment is built from the supplied language model. It is then placed under
                // the unchanged CURRENT_TAG, not under a tag of its own.
                Fragment fragmentValue = new RegionalInnerFragment(modelData);


                fragmentTransaction(R.id.frame, REPLACE_FRAGMENT, fragmentValue, false, CURRENT_TAG);


            }
        };
        mHandler.post(mPendingRunnable);
        drawer.closeDrawers();
        invalidateOptionsMenu();
    }


    private void loadHomeFragment()
    {
        // Uses the shared homeFragment instance created in onCreate, under whatever CURRENT_TAG
        // holds at that moment.
        firstFragmentTransaction(R.id.frame, homeFragment, CURRENT_TAG);
    }
    /**
     * Resets all bottom-bar icons and labels to gray, then highlights only the one matching id in
     * red. The language icon instead swaps between two drawables. An id not in the switch leaves
     * everything gray.
     */
    public void SetImage (int id){
        img_navigation_radio.setColorFilter(ContextCompat.getColor(this, R.color.customGray), PorterDuff.Mode.SRC_IN);
        img_navigation_home.setColorFilter(ContextCompat.getColor(this, R.color.customGray), PorterDuff.Mode.SRC_IN);
        img_navigation_browse.setColorFilter(ContextCompat.getColor(this, R.color.customGray), PorterDuff.Mode.SRC_IN);
        img_navigation_myMusic.setColorFilter(ContextCompat.getColor(this, R.color.customGray), PorterDuff.Mode.SRC_IN);
       img_navigation_language.setImageDrawable(getResources().getDrawable(R.drawable.ic_mymusic_newgray));
        txt_bottomAccount.setTextColor(ContextCompat.getColor(this, R.color.customGray));
        txt_bottomHome.setTextColor(ContextCompat.getColor(this, R.color.customGray));
        txt_bottomRadio.setTextColor(ContextCompat.getColor(this, R.color.customGray));
        txt_bottomTalk.setTextColor(ContextCompat.getColor(this, R.color.customGray));





        switch (id)
        {
            case R.id.img_navigation_radio:
                txt_bottomRadio.setTextColor(ContextCompat.getColor(this, R.color.red));
                img_navigation_radio.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN);
                break;
            case R.id.img_navigation_home:
                txt_bottomHome.setTextColor(ContextCompat.getColor(this, R.color.red));

                img_navigation_home.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN);

                break;
            // The browse icon is paired with the talk label, and the myMusic icon with the account
            // label.
            case R.id.img_navigation_browse:
                img_navigation_browse.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN);
                txt_bottomTalk.setTextColor(ContextCompat.getColor(this, R.color.red));
                break;
            case R.id.img_navigation_myMusic:
                txt_bottomAccount.setTextColor(ContextCompat.getColor(this, R.color.red));

                img_navigation_myMusic.setColorFilter(ContextCompat.getColor(this, R.color.red), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.img_navigation_language:
                img_navigation_language.setImageDrawable(getResources().getDrawable(R.drawable.ic_mymusic_newo));
                break;



        }
    }

    /**
     * Also logs an analytics event named after the tag plus "_page_open", so "ic_home_radio" logs
     * "ic_home_radio_page_open" and returns a new RadioNestedFragment. Listed tags always get a
     * fresh instance, and any other tag gets the shared homeFragment.
     */
    private Fragment getConcernFragment()
    {
        Bundle mBundle = new Bundle();
        mBundle.putString("OpenFrom", "MainPage");
        TrackEvent(mBundle, CURRENT_TAG + "_page_open");
        switch (CURRENT_TAG)
        {
            case "Home":

                return new HomeFragment();

            case "ic_home_talkshow":

                return new TalkShowFragment();

            case "notifications":

                return new NotificationsFragment();

            case "ic_home_myaccount":

                return new MyMusicFragment();

            case "ic_home_radio":

                return new RadioNestedFragment();

            case "ic_home_browse":

                return new BrowseTopAlbumsFragment();

            case "Regional":

                return new RegionalFragment();

            case "RegionalInner":

                return new RegionalInnerFragment();



        }
        return homeFragment;
    }

    /**
     * Static, and it reads the static navigationView, so it fails if it runs before
     * initializeComponents. It sets the login/logout item title from the stored login flag.
     */
    public static void setNavItemChange()
    {
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_login_out);
        if (ObnetraPreferences.getInstance().getIsLoggedIn())
            item.setTitle(R.string.action_logout);
        else
            item.setTitle(R.string.action_login);
    }

    public void setUpNavigationView()
    {
        setNavItemChange();
        // The toggle links the drawer to the toolbar's navigation icon. The two overrides only
        // call super, so the open and close behaviour is the default.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer)
        {

            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(actionBarDrawerToggle);
        // Matches the toolbar indicator to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Drawer and bottom-bar ids both map to screen tags here, and any unlisted id falls back
        // to "Home".
        switch (item.getItemId())
        {
            case R.id.navigation_home:
                CURRENT_TAG = "Home";
                break;

            case R.id.navigation_myMusic:
                CURRENT_TAG = "ic_home_myaccount";
                break;
            case R.id.navigation_radio:
                CURRENT_TAG = "ic_home_radio";
                break;

            case R.id.home:
                CURRENT_TAG = "ic_home_browse";
                break;
            case R.id.navigation_browse:
                CURRENT_TAG = "ic_home_talkshow";
                break;
            case R.id.navigation_language:
                CURRENT_TAG = "Regional";
                break;


            case R.id.nav_home:
                CURRENT_TAG = "Home";
                break;
            case R.id.nav_regional:
                CURRENT_TAG = "Regional";
                break;
            case R.id.nav_login_out:
                 // Logging out clears all stored preferences and returns to Home. Logging in sends
                 // the user to the account screen, where sign-in is expected to happen.
                 if (preferences.getIsLoggedIn())
                {
                    // login type 8 is a Facebook login
                    if (preferences.getLoginType() == 8)
                    {
                        UtilityClass.disconnectFromFacebook();
                    }
                    preferences.clearPreferences();

                    CURRENT_TAG = "Home";
                } else
                {
                    CURRENT_TAG = "ic_home_myaccount";
                }
                // Refreshes the item title right away so it matches the new login state.
                setNavItemChange();
                break;
            // Share and rate leave the user on Home while the external flow opens.
            case R.id.nav_share:
                CURRENT_TAG = "Home";
                UtilityClass.shareApplication(this);
                break;
            case R.id.nav_rate_app:
                CURRENT_TAG = "Home";
                UtilityClass.rateThisApp(this);
                break;
            // The dialog items return early, so CURRENT_TAG, the checked state and the current
            // fragment stay unchanged.
            case R.id.nav_terms_and_condition:
                loadTermsDialog();
                drawer.closeDrawers();
                return true;
            case R.id.nav_privacy_policy:
                loadPrivacyPolicyDialog();
                drawer.closeDrawers();
                return true;
            default:
                CURRENT_TAG = "Home";
                break;
        }

        // Flips the checked state of the selected item before the fragment loads.
        if(item.isChecked()){
            item.setChecked(false);
        }else{
            item.setChecked(true);
        }
        // Returning true tells the navigation views to accept the selection.
        loadConcernFragment();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // A back press that closes the drawer does only that. Otherwise it pops the back stack, or
        // shows the exit dialog when the stack is empty.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawers();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            // The pop is applied right away rather than scheduled, so the previous fragment is
            // visible when this method returns.
            getSupportFragmentManager().popBackStackImmediate();
        } else
        {
            loadExitApplicationDialog();
        }


    }

    // Method To Load Exit Application Dialog
    private void loadExitApplicationDialog()
    {
        // Skipped while the activity is finishing, so no dialog is attached to an activity that is
        // going away. This activity is passed as the listener that receives
        // exitFromApplicationClicked.
        if (!isFinishing())
        {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            ExitApplicationDialogFragment mExitApplicationDialogFragment = new ExitApplicationDialogFragment(getResources().getString(R.string.exit_message), getResources().getString(R.string.exit_title), this);
            mExitApplicationDialogFragment.show(mFragmentManager, "exitApplicationDialog");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The null check covers a start where CURRENT_TAG was never assigned, such as a restore
        // that skips the initial tag. In that case the main menu is used.
        if (CURRENT_TAG != null && CURRENT_TAG.equalsIgnoreCase("notifications"))
        {
            getMenuInflater().inflate(R.menu.notifications, menu);
        } else
        {
            getMenuInflater().inflate(R.menu.main, menu);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.action_search)
        {
            // The search screen is added on top of the current fragment under the tag
            // "icSearchFragment", rather than replacing it.
            fragmentTransaction(R.id.frame, ADD_FRAGMENT, new SearchFragment(), false, "icSearchFragment");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    public BottomNavigationView getBottomNavigation()
    {
        return bottomNav;
    }


    /**
     * Static visibility flag, true between onResume and onPause, for code that holds no activity
     * reference.
     */
    private static boolean activityVisible;

    public static boolean isActivityVisible()
    {
        return activityVisible;
    }

    public static void activityResumed()
    {
        activityVisible = true;
    }

    public static void activityPaused()
    {
        activityVisible = false;
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        activityResumed();

        try
        {
            // The mini-player card shows only while SongService runs, filled from PlayerConstants.
            // Otherwise it is hidden.
            if (UtilityClass.isServiceRunning((SongService.class).getName(), getApplicationContext()))
            {
                updateUIOnResume();
            } else
            {
                llPlayingSong.setVisibility(View.GONE);

            }

            changeButton();

            // A new handler is installed on every resume, replacing whatever was stored before. It
            // is created on the main thread, so progress messages update the seek bar on the UI
            // thread.
            PlayerConstants.PROGRESSBAR_HANDLER = new Handler()
            {
                @Override
                public void handleMessage (Message msg)
                {
                    // The message object must be an Integer array, and its third element sets the
                    // progress. For URLs containing "m3u8" the bar is pinned at its maximum
                    // instead.
                    Integer[]total=(Integer[])msg.obj;
                    if (!PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongUrl().contains("m3u8"))
                    {
                        seekPlaySong.setProgress(total[2]);
                    }
                    else
                    {
                        seekPlaySong.setProgress(seekPlaySong.getMax());
                    }

                }
            };

        } catch (Exception e)
        {

        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        activityPaused();

    }

    /**
     * Static entry point that refreshes both the song info and the play/pause buttons in one call.
     */
    public static void changeUI()
    {
        updateUI();
        changeButton();
    }

    /**
     * Works the same as the handler installed in onResume. It assumes CURRENT_PLAYING_ITEMSONG is
     * set and that element 2 exists.
     */
    public static void changeSeekProgress(Message msg)
    {
        Integer[] progressValues =(Integer[])msg.obj;
        if (!PlayerConstants.CURRENT_PLAYING_ITEMSONG.getSongUrl().contains("m3u8"))
        {
            seekPlaySong.setProgress(progressValues[2]);
        }
        else
        {
            seekPlaySong.setProgress(seekPlaySong.getMax());
        }
    }

    public static void changeButton()
    {
        // Refreshes the song list adapter, if that fragment is present, so its rows show the
        // current playback state. The result is stored in the static field.
        mSongListFragment = mFragmentManager.findFragmentByTag("songlist");
        if (mSongListFragment != null)
        {
            if (mSongListFragment instanceof SongListFragment)
            {
                if (((SongListFragment) mSongListFragment).getSongListAdapter() != null)
                {
                    ((SongListFragment) mSongListFragment).getSongListAdapter().notifyDataSetChanged();
                }
            }
        }

        // Exactly one of play or pause is visible: the paused state shows play, and otherwise
        // pause shows.
        if (PlayerConstants.SONG_PAUSED)
        {
            btnPause.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
        } else
        {
            btnPause.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the mini-player from PlayerConstants and makes it visible. Glide loads the art at
     * 300x300 with a placeholder. Any error is swallowed, for example when the static views are
     * not yet bound.
     */
    public static void updateUI()
    {
        try
        {
            playingSong.setText(PlayerConstants.CURRENT_PLAYING_SONGNAME);
            playingSongCategory.setText(PlayerConstants.CURRENT_PLAYING_ARTIST);
                MainActivity.llPlayingSong.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(PlayerConstants.CURRENT_PLAYING_IMAGE_URL).override(300, 300).fitCenter().placeholder(R.drawable.default_img).into(imgAlbumArt);
            if (homeFragment != null && homeFragment.isVisible())
            {

            }
        } catch (Exception ex)
        {

        }
    }

    /**
     * The same refresh as updateUI, except the card is made visible before the text and image are
     * set.
     */
    public static void updateUIOnResume()
    {
        try
        {
                MainActivity.llPlayingSong.setVisibility(View.VISIBLE);
            playingSong.setText(PlayerConstants.CURRENT_PLAYING_SONGNAME);
            playingSongCategory.setText(PlayerConstants.CURRENT_PLAYING_ARTIST);
            Glide.with(mContext).load(PlayerConstants.CURRENT_PLAYING_IMAGE_URL).override(300, 300).fitCenter().placeholder(R.drawable.default_img).into(imgAlbumArt);
        } catch (Exception ex)
        {

        }

    }


    @Override
    public void onClick(View v)
    {
        // One bundle is reused: navigation cases put "OpenFrom" in it and player cases put "From",
        // before it is logged with TrackEvent.
        Bundle mBundle = new Bundle();

        switch (v.getId())
        {
            case R.id.linHome:
                CURRENT_TAG = "ic_home_browse";
                mBundle.putString("OpenFrom", "MainPage");
                TrackEvent(mBundle, CURRENT_TAG + "_page_open");

                loadConcernFragment();
                break;
            case R.id.linRadio:
                CURRENT_TAG = "ic_home_radio";
                mBundle.putString("OpenFrom", "MainPage");
                TrackEvent(mBundle, CURRENT_TAG + "_page_open");
                loadConcernFragment();
                break;
            case R.id.linTalk:
                CURRENT_TAG = "ic_home_talkshow";
                mBundle.putString("OpenFrom", "MainPage");
                TrackEvent(mBundle, CURRENT_TAG + "_page_open");

                loadConcernFragment();
                break;

            case R.id.img_navigation_language:
                CURRENT_TAG = "Home";
                mBundle.putString("OpenFrom", "MainPage");
                TrackEvent(mBundle, CURRENT_TAG + "_page_open");
                // Sets the global language to "hindi" before loading Home, then highlights the
                // language icon in the bottom bar.
                UtilityClass.language = "hindi";
                loadConcernFragment();
                SetImage(R.id.img_navigation_language);
                break;

            case R.id.linAccount:
                CURRENT_TAG = "ic_home_myaccount";
                mBundle.putString("OpenFrom", "MainPage");
                TrackEvent(mBundle, CURRENT_TAG + "_page_open");

                loadConcernFragment();
                break;
            // All three player-card ids open PlayerActivity. Both branches of the null check start
            // the same intent, so it opens whether or not a song item is set.
            case R.id.llPlayingSong:


                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "player_click");
                Intent mIntent = new Intent(MainActivity.this, PlayerActivity.class);
                if (PlayerConstants.CURRENT_PLAYING_ITEMSONG != null)
                {


                    startActivity(mIntent);
                } else
                {

                    startActivity(mIntent);
                }
                break;
            case R.id.llPlayingSongInfo:

                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "player_click");
                Intent mIntent2 = new Intent(MainActivity.this, PlayerActivity.class);
                if (PlayerConstants.CURRENT_PLAYING_ITEMSONG != null)
                {


                    startActivity(mIntent2);
                } else
                {

                    startActivity(mIntent2);
                }
                break;


            case R.id.btnPause:
                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "pause_click");
                // The buttons are swapped here right after the control call, instead of waiting
                // for a later changeButton.
                Controls.pauseControl(getApplicationContext());
                btnPause.setVisibility(View.GONE);
                btnPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.btnPlay:
                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "play_click");
                Controls.playControl(getApplicationContext());
                btnPause.setVisibility(View.VISIBLE);
                btnPlay.setVisibility(View.GONE);
                break;
            case R.id.btnClose:
                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "play_close");
                Intent intent = new Intent(MainActivity.this, SongService.class);
                // Stopping the service ends playback, and hiding the card removes the mini-player
                // until the service runs again.
                stopService(intent);
                llPlayingSong.setVisibility(View.GONE);
                break;

            case R.id.llPlayingSongInner:

                mBundle.putString("From", "MainPage");
                TrackEvent(mBundle, "player_click");
                Intent mIntent3 = new Intent(MainActivity.this, PlayerActivity.class);
                if (PlayerConstants.CURRENT_PLAYING_ITEMSONG != null)
                {


                    startActivity(mIntent3);
                } else
                {

                    startActivity(mIntent3);
                }
                break;

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initializeComponents. The static view fields
        // are not touched here.
        unbinder.unbind();
    }

    // Method To Load Terms and Conditions Dialog
    private void loadTermsDialog()
    {
        // Same finishing guard as the exit dialog; the terms and privacy dialogs differ only in
        // fragment type and tag.
        if (!isFinishing())
        {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            TermsAndConditionsDialogFragment mTermsAndConditionsDialogFragment = new TermsAndConditionsDialogFragment();
            mTermsAndConditionsDialogFragment.show(mFragmentManager, "myAccountTermsAndConditionsDialog");
        }
    }


    private void loadPrivacyPolicyDialog()
    {
        if (!isFinishing())
        {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            PrivacyPoliciseDialogFragment mPrivacyPoliciseDialogFragment = new PrivacyPoliciseDialogFragment();
            mPrivacyPoliciseDialogFragment.show(mFragmentManager, "myAccountPrivacyPoliciesDialog");
        }
    }

    @Override
    public void exitFromApplicationClicked()
    {
        try
        {
            // The service is stopped only when the app is judged to be in the background, so audio
            // keeps playing if the app is still considered in the foreground. Errors from that
            // check are ignored.
            if (UtilityClass.isAppIsInBackground(ObnetraMusicApplication.getAppContext()))
            {
                // Inactive
                Intent intent = new Intent(MainActivity.this, SongService.class);
                stopService(intent);
            }
        } catch (Exception e)
        {

        }
        // The "exit" interstitial is then shown with no intent or fragment, and what happens after
        // it is up to ShowGoogleIntAdNewSDK.
        ShowGoogleIntAdNewSDK(null, null, "exit", MainActivity.this, "exit", 0);

    }

    /**
     * Passes the arguments through to the base ad method, with this activity added as the host.
     */
    public void ShowBaseIntAd(Intent mIntent, Fragment mFragment, String currentTag, String openFrom, int act)
    {

        ShowGoogleIntAdNewSDK(mIntent, mFragment, currentTag, MainActivity.this, openFrom, act);

    }

}
