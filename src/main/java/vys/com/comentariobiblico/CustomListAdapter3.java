/*
 * Shows NewsItem3 verse rows on list_row_layout3. getView reuses rows through a ViewHolder kept in
 * the view's tag and fills six TextViews from the item at that position. Unlike the other two
 * adapters it reads no preferences, so text size and colour come only from the layout.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter3 extends BaseAdapter {
    private ArrayList<NewsItem3> listData;
    private LayoutInflater layoutInflater;

    public CustomListAdapter3(Context aContext,  ArrayList<NewsItem3> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);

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
        // A row is inflated only when there is none to reuse. Otherwise the cached holder supplies
        // the six views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_row_layout3, null);
            holder = new ViewHolder();
            holder.contenido_verso = convertView.findViewById(R.id.title);
            holder.nameid = convertView.findViewById(R.id.id);
            holder.capitulo = convertView.findViewById(R.id.capitulo);
            holder.libro_abrev = convertView.findViewById(R.id.libro);
            holder.versiculo = convertView.findViewById(R.id.versiculo);
            holder.cual = convertView.findViewById(R.id.cual);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }




        // The verse text is parsed as HTML, so markup in it shows as styling.
        holder.contenido_verso.setText(Html.fromHtml(listData.get(position).getHeadline()));

        // The id, chapter, verse, cual and abbreviation views are set on every bind so that reused
        // rows carry nothing over from their earlier item.
        holder.nameid.setText(listData.get(position).getid());
        holder.capitulo.setText(listData.get(position).getcapitulo());
        holder.versiculo.setText(listData.get(position).getversiculo());
        holder.cual.setText(listData.get(position).getcual());
        holder.libro_abrev.setText(listData.get(position).getlibro_abrev());



        return convertView;
    }

    static class ViewHolder {
        TextView contenido_verso;
        TextView nameid;
        TextView capitulo;
        TextView versiculo;
        TextView cual;
        TextView libro_abrev;
    }
}
