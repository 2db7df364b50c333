/*
 * Shows NewsItem2 rows on list_row_layout2, using the same view reuse and preference handling as
 * CustomListAdapter but with three TextViews. The headline is parsed as HTML, so markup stored in
 * the text is shown as styling rather than as tags. Text size and colour are read again from
 * "opciones_usuarios" on each bind.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter2 extends BaseAdapter {
    private ArrayList<NewsItem2> listData;
    private LayoutInflater layoutInflater;

     /**
      * Opened once in the constructor and read on every getView call.
      */
     SharedPreferences mispreferencias;

    public CustomListAdapter2(Context aContext,  ArrayList<NewsItem2> listData) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is given to reuse, and the ViewHolder kept in the
        // tag spares findViewById on reused rows.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout2, null);
            holder = new ViewHolder();
            holder.headlineView = convertView.findViewById(R.id.title);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.capitulo = convertView.findViewById(R.id.capitulo);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Only the headline follows the saved size, which defaults to 16.
        holder.headlineView.setTextSize(mispreferencias.getInt("tamano_textsize", 16));


        boolean theme1 = mispreferencias.getBoolean("thema1", false);
        boolean theme2 = mispreferencias.getBoolean("thema2", false);
        boolean theme3 = mispreferencias.getBoolean("thema3", false);
        boolean theme4 = mispreferencias.getBoolean("thema4", false);




        // The last true flag wins. With none set, the colour left from an earlier bind of a reused
        // row stays.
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






        // Html.fromHtml turns tags into styled spans, so "<b>1</b> text" shows the "1" in bold.
        holder.headlineView.setText(Html.fromHtml(listData.get(position).getHeadline()));

        holder.nameid.setText(listData.get(position).getid());
        // The capitulo view is filled from the item's getcolor value.
        holder.capitulo.setText(listData.get(position).getcolor());



        return convertView;
    }

    static class ViewHolder {
        TextView headlineView;
        TextView nameid;
        TextView capitulo;
    }
}
