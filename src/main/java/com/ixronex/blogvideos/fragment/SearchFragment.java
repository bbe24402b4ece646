/*
 * Shows a fixed list of 30 craft names and narrows it as the user types in an action-bar
 * SearchView. mAllValues is built once in onCreate and is read by filtering, reset and item
 * clicks. Filtering keeps names that contain the query, ignoring case, and a blank query restores
 * the full list. Tapping a name opens the video gallery with that name and its 1-based place in
 * the full list, then pops the fragment back stack.
 */
package com.ixronex.blogvideos.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.ixronex.blogvideos.R;
import com.ixronex.blogvideos.activity.VideoGalleryAct;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchFragment Class to search any article.
 */

public class SearchFragment extends ListFragment implements SearchView.OnQueryTextListener,
        MenuItem.OnActionExpandListener {

    private Context mContext;
    private ArrayAdapter<String> mAdapter;
    View view;
    private String TAG = this.getClass().getName();
    /**
     * The full, unfiltered list; filtered adapters copy from it and never change it.
     */
    List<String> mAllValues;

    public interface OnItem1SelectedListener {
        public void OnItem1SelectedListener(String name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        // Needed so the fragment's onCreateOptionsMenu is called and the search item is added.
        setHasOptionsMenu(true);
        // Runs before onCreateView; the list fragment keeps the adapter and shows it once its list
        // view exists.
        populateList();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Search");

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Read from the adapter shown now, which may be a filtered one, so the position maps to
        // the visible name.
        String item = (String) l.getAdapter().getItem(position);
        Intent in = new Intent(getActivity(), VideoGalleryAct.class);
        // The id is the tapped craft's 1-based place in the full list, so "Smile Art" gives "1",
        // also while the list is filtered.
        in.putExtra("id", (mAllValues.indexOf(item) + 1) + "");
        in.putExtra("name", item);
        Log.i(TAG, "---------item : " + item);
        startActivity(in);

        // To close current fragment
        FragmentManager fragmentManager = getFragmentManager();
        // Removes the top back-stack entry, which is asynchronous, after the gallery has been
        // started.
        fragmentManager.popBackStack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        ListView listView = view.findViewById(android.R.id.list);
        TextView mTextEmptyView = view.findViewById(android.R.id.empty);
        // The empty view appears whenever the current adapter has no items, such as a query that
        // matches nothing.
        listView.setEmptyView(mTextEmptyView);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setLayoutParams(new ActionBar.LayoutParams(Gravity.LEFT));
        // Sends each text change to onQueryTextChange below.
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");
        super.onCreateOptionsMenu(menu, inflater);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        final List<String> filteredModelList;
        // Trimming only decides whether the query is blank; the untrimmed query is what gets
        // matched.
        if (query != null && !query.trim().isEmpty()) {
            // Starts from a copy and removes each non-matching name; names are distinct, so remove
            // drops the right one. For example "art" keeps "Smile Art" and "Rock Arts" but drops
            // "Coasters".
            filteredModelList = new ArrayList<String>(mAllValues);
            for (String model : mAllValues) {
                final String text = model.toLowerCase();
                if (!text.contains(query.toLowerCase())) {
                    filteredModelList.remove(model);
                }
            }

            // A new adapter is built for each change rather than filtering the old one.
            mAdapter = new ArrayAdapter<String>(mContext, (android.R.layout.simple_list_item_1), filteredModelList);
            setListAdapter(mAdapter);
            return false;

        } else {
            resetSearch();
        }

        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks submit as handled, so pressing enter does nothing beyond the
        // filtering already done as the text changed.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }

    public void resetSearch() {
        // Wraps the shared full list, so any later change to mAllValues would show here too.
        mAdapter = new ArrayAdapter<String>(mContext, (android.R.layout.simple_list_item_1), mAllValues);
        setListAdapter(mAdapter);
    }


    private void populateList() {

        mAllValues = new ArrayList<String>();
        mAllValues.add("Smile Art");
        mAllValues.add("Environment Craft");
        mAllValues.add("Hand Sewing Art");
        mAllValues.add("Pot Painting Art");
        mAllValues.add("Holiday Craft");
        mAllValues.add("Unicorns Craft");

        mAllValues.add("Fabric Scrap Craft");
        mAllValues.add("Pipe Cleaner Craft");
        mAllValues.add("Easy Bow Ideas");
        mAllValues.add("Rock Arts");
        mAllValues.add("Socks Craft Hacks");
        mAllValues.add("Recycle Craft");

        mAllValues.add("Bottle Painting");
        mAllValues.add("Tole Painting");
        mAllValues.add("Craft For Kids");
        mAllValues.add("Coasters");
        mAllValues.add("Crafts with Fabric");

        mAllValues.add("Paper Crafts");
        mAllValues.add("Canva Painting");
        mAllValues.add("Flower Art");
        mAllValues.add("Glitter Bottles");
        mAllValues.add("Pallet Ideas");
        mAllValues.add("CarBoard Craft");

        mAllValues.add("Mason Jar Craft");
        mAllValues.add("Tote Bag");
        mAllValues.add("Cloth Art");
        mAllValues.add("Halloween Crafts");
        mAllValues.add("Bamboo Crafts");
        mAllValues.add("Egg Carton Craft");
        mAllValues.add("Gift Wrapping Art");

        // Using ArrayAdapter
        mAdapter = new ArrayAdapter<String>(mContext, (android.R.layout.simple_list_item_1), mAllValues);
        setListAdapter(mAdapter);
    }
}
