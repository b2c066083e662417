/*
 * Builds the browse screen from a tab container and a ViewPager bound from fragment_browse. In
 * initializeComponents, which overrides a BaseFragment hook, it inflates a custom tab strip into
 * the container, gives the pager two child pages and links the strip to the pager. onResume marks
 * the bottom navigation's second item as checked while this screen is shown.
 */
package com.obnetra.shemmusicapp.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;
import com.obnetra.shemmusicapp.ui.main.activity.MainActivity;
import com.obnetra.shemmusicapp.ui.main.adapter.ViewPagerFragmentAdapter;
import com.obnetra.shemmusicapp.widget.smarttablayout.SmartTabLayout;

public class BrowseFragment extends BaseFragment {
    @BindView(R.id.browseTabs)
    public ViewGroup browseTabs;
    @BindView(R.id.browsePager)
    public ViewPager browsePager;
    private Unbinder unbinder;
    SmartTabLayout viewPagerTab;

    public BrowseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initializeComponents() {
        setupViewPage();


    }

    @Override
    protected void setListeners() {

    }

    /**
     * The strip is added to browseTabs before it is looked up. setupViewPagerAdapter runs before
     * setViewPager, so the strip is linked to a pager that already has its pages.
     */
    private void setupViewPage() {
        View tab = LayoutInflater.from(  getActivity()).inflate(R.layout.custom_tab_layout, browseTabs, false);
        browseTabs.addView(tab);
        viewPagerTab = tab.findViewById(R.id.viewpagertab);
        setupViewPagerAdapter(browsePager);
        viewPagerTab.setViewPager(browsePager);

    }

    private void setupViewPagerAdapter(ViewPager viewPager) {
        // The child fragment manager makes both pages belong to this fragment. Index 0 is Top
        // Albums and index 1 is Top Artists.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(new BrowseTopAlbumsFragment(), "Top Albums");
        adapter.addFragment(new BrowseTopArtistsFragment(), "Top Artists");
        viewPager.setAdapter(adapter);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getBottomNavigation().getMenu().getItem(1).setChecked(true);

    }
}
