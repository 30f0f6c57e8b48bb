/*
 * Shows one page of verses: a fragment that loads the verses for its page number from the database
 * and lists them vertically in a RecyclerView through VerseAdapter. newInstance stores the page
 * number and a text size in the argument bundle, and onCreateView reads the page number back, runs
 * the query and applies the saved background. Any exception in either step goes to the shared
 * logger, so onCreateView still returns the inflated layout when loading fails.
 */
package com.alvolia.gurugranthsahib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.srigurugranthsahibji.R;

import java.util.List;

public class SectionFragment extends Fragment {

  AudioController sectionHelper = new AudioController(getActivity());
  View rootView;
  // Type of logger to be used.
  static ErrorLogger logger = new ErrorLogger();
/**
 * Creates a new fragment and assigns it the page number that follows its position in the
 * pager adapter.
 **/
  public static Fragment newInstance(int sectionNumber,Float textSize) {
    logger = new ErrorLogger();
    Fragment fragment = new SectionFragment();
    Bundle args = new Bundle();
    try {
      // Positions are zero based and pages one based, so position 0 is stored as page 1, the value
      // onCreateView passes to findByPage.
      args.putInt("section_number", sectionNumber + 1);
      // The Float is unboxed here; a null size throws before setArguments, so the fragment comes
      // back without arguments and the error is only logged.
      args.putFloat("default_textsize",textSize);
      fragment.setArguments(args);
    }
    catch (Exception e){
        logger.logError("SectionFragmentApp","newFragment",e);
      }
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_my_fragment_layout, container, false);
    try {
      int mPage = getArguments().getInt("section_number");

      // The query runs on the calling thread; its list goes straight to the adapter, which shows
      // no rows if it is null.
      List <Verse> verses = AppDatabase.getInstance(getActivity()).verseDao().findByPage(mPage);


      // add the verse to a Recycler view
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      VerseAdapter adapter = new VerseAdapter(getActivity(), verses);
      recyclerView.setAdapter(adapter);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      SharedPreferences prefs =  getActivity().getSharedPreferences("com.alvolia.gurugranthsahib.pref_general",Context.MODE_PRIVATE);

      //Set the font
      Typeface typeFacegurblipi
              = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf");
      // set font depending on preference.


      String text = getArguments().getString("text");
      String englishtext;

      // Check type of font
      int language = prefs.getInt("language",2);
      switch (language)
      {
          case 0:
              typeFacegurblipi = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurblipi.ttf");
              break;
          case 1:
              typeFacegurblipi = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gurbanihindi.ttf");
              break;
          case 2:
              englishtext = getArguments().getString("textEnglish");
              break;
      }
      float defaultSize = prefs.getFloat("font_size_check",18);
      // Set the background for the recycler view
      recyclerView.setBackgroundResource(prefs.getInt("background",R.drawable.background_ek3));

      int textColor = prefs.getInt("textColor",R.color.black);
      // Each created page sets this listener on the activity's static pager, replacing the one set
      // before.
      MyFragmentActivity.pager.setOnTouchListener(new SwipeTouchListener(this));
    }  catch (Exception e){
        logger.logError("SectionFragmentApp","onCreateView",e);
    }
     return rootView;
  }
}
