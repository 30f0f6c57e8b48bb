/*
 * Turns a list of verses into RecyclerView rows that show the verse text and its English meaning.
 * onCreateViewHolder inflates a row and caches its two text views in a VerseViewHolder, and
 * onBindViewHolder fills them for one position. Display settings are read from the shared
 * preferences file on every bind, so rebound rows pick up changed preferences: translation
 * visibility, colours, size, and which text and font to show.
 */
package com.alvolia.gurugranthsahib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.srigurugranthsahibji.R;

import java.util.List;

public class VerseAdapter extends RecyclerView.Adapter<VerseAdapter.VerseViewHolder> {

    private final LayoutInflater inflater;
    private List<Verse> verses;
    private Context context;

    VerseAdapter(Context context, List<Verse> verses) {
        inflater = LayoutInflater.from(context);
        // The list is stored as given, without a copy; null is allowed and counts as empty.
        this.verses = verses;
        this.context = context;
    }

    @Override
    public VerseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = inflater.inflate(R.layout.recyclerview_item, parent, false);
        return new VerseViewHolder(view);
    }

    /**
     *
     * inner class to hold a reference to each item of RecyclerView */
    class VerseViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final TextView translationView;

        private VerseViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per row view, so each bind reuses them.
            textView = (TextView) itemView.findViewById(R.id.textView);
            translationView = (TextView) itemView.findViewById(R.id.textViewTranslation);
        }


    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {

            Verse current = verses.get(position);
            holder.textView.setText(current.getPathText());
            holder.translationView.setText(current.getEnglishMeaning());
            SharedPreferences prefs =  context.getSharedPreferences("com.alvolia.gurugranthsahib.pref_general",Context.MODE_PRIVATE);
            // The translation shows when the saved value is 1, the default; any other value hides
            // it with GONE, so it takes no space.
            int translate = prefs.getInt("getTranslation",1);
            if (translate==1){
                holder.translationView.setVisibility(View.VISIBLE);
            } else
                holder.translationView.setVisibility(View.GONE);

            // Colours are stored as resource ids and resolved through getColor below, with black
            // and maroon as defaults.
            int textColor = prefs.getInt("textColor",R.color.black);

            // Get the color resource for the translation text.
            int textColorTrans =  prefs.getInt("textColorTranslation",R.color.maroon);

            holder.textView.setTextColor(context.getResources().getColor(textColor));
            // Take the color from the resource and now assign it
            holder.translationView.setTextColor(context.getResources().getColor(textColorTrans));

            // set font size of text
            float defaultSize =  prefs.getFloat("font_size_check",18);
            // Both views share one size in scaled pixels, 18 when none is saved, so they also
            // follow the system font scale.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize);
            holder.translationView.setTextSize(TypedValue.COMPLEX_UNIT_SP,defaultSize);

            // Set font
            int language = prefs.getInt("language",2);
            Typeface typeFacegurblipi ;
            // Languages 0 and 1 keep the verse text and load a font asset on every bind; 2, the
            // default, swaps in the English text, and any other value leaves the text set above.
            switch (language)
            {
                case 0:
                    holder.textView.setText(current.getPathText());
                    typeFacegurblipi
                            = Typeface.createFromAsset(context.getAssets(), "fonts/gurblipi.ttf");
                    holder.textView.setTypeface(typeFacegurblipi);
                    break;
                case 1:
                    holder.textView.setText(current.getPathText());
                    typeFacegurblipi = Typeface.createFromAsset(context.getAssets(), "fonts/gurbanihindi.ttf");
                    holder.textView.setTypeface(typeFacegurblipi);
                    break;
                case 2:
                    // Show English Text
                    holder.textView.setText(current.getEnglishText());
                    break;
            }

    }

    // The verse list may be null; report no items in that case.
    @Override
    public int getItemCount() {
        if (verses != null)
            return verses.size();
        else return 0;
    }
}
