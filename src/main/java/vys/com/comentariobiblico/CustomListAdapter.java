/*
 * Binds NewsItem rows to list_row_layout views in the book and chapter lists. getView inflates a
 * row only when no view is given to reuse, caches its four TextViews in a ViewHolder and stores
 * that holder as the view's tag; reused rows read the holder back from the tag. Each call then
 * reapplies the text size and the theme colour from the "opciones_usuarios" preferences and fills
 * the four texts from the item at that position.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {
    private ArrayList<NewsItem> listData;
    private LayoutInflater layoutInflater;

    /**
     * Read on every getView call, so a preference change shows up on rows bound after it.
     */
    SharedPreferences mispreferencias;

    public CustomListAdapter(Context aContext,  ArrayList<NewsItem> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);

        mispreferencias = aContext.getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
    }



    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so an id only stays tied to the same item while the
        // list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. Otherwise the holder from the tag
        // saves repeated findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout, null);
            holder = new ViewHolder();
            holder.headlineView = convertView.findViewById(R.id.title);
            holder.reporterNameView = convertView.findViewById(R.id.reporter);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.color = convertView.findViewById(R.id.color);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Falls back to 16 when the user has saved no size.
        holder.headlineView.setTextSize(mispreferencias.getInt("tamano_textsize", 16));


        boolean theme1 = mispreferencias.getBoolean("thema1", false);
        boolean theme2 = mispreferencias.getBoolean("thema2", false);
        boolean theme3 = mispreferencias.getBoolean("thema3", false);
        boolean theme4 = mispreferencias.getBoolean("thema4", false);




        // Later flags override earlier ones. With no flag set the colour is left untouched, and on
        // a reused row that is the colour it was last given.
        if(theme1 == true){

            holder.headlineView.setTextColor(Color.WHITE);
        }
        if(theme2 == true){

            holder.headlineView.setTextColor(Color.WHITE);
        }
        if(theme3 == true){
            holder.headlineView.setTextColor(Color.WHITE);
        }
        if(theme4 == true){
            holder.headlineView.setTextColor(Color.BLACK);
        }






        // All four texts are set on every call, so a reused row shows nothing left over from its
        // earlier item.
        holder.headlineView.setText(listData.get(position).getHeadline());
        holder.reporterNameView.setText(listData.get(position).getName());
        holder.nameid.setText(listData.get(position).getid());
        holder.color.setText(listData.get(position).getcolor());


        return convertView;
    }

    static class ViewHolder {
        TextView headlineView;
        TextView reporterNameView;
        TextView nameid;
        TextView color;
    }
}
