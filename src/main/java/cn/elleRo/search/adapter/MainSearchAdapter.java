/*
 * Shows a grouped search result where each list row is one section holding several clickable
 * entries. setSearchList swaps in the sections, and onBindViewHolder gives each its heading from
 * the data type. It then inflates one TextView per item into the holder's container, with the
 * keyword highlighted. label and field read items as Maps by key. target picks the screen for the
 * section's type, or none.
 */
package cn.elleRo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.DesignViewDetilActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.search.RecycleViewItemData;
import cn.elleRo.utils.KeyWordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The grouped search result of MainSearchActivity: one row per section (data type 1 people,
 * 2 works, 3 projects, 4 jobs, 5 articles, 6 courses, 7 brands, 8 groups), each listing its items
 * with the keyword highlighted. People, brands, works and articles open their detail screen.
 */
public class MainSearchAdapter extends RecyclerView.Adapter<MainSearchAdapter.SectionHolder> {

    /**
     * Indexed by data type minus 1, so the order must follow types 1 to 8.
     */
    private static final int[] SECTION_NAMES = {R.string.search_section_users, R.string.search_section_works,
            R.string.search_section_project, R.string.search_section_bmatchs, R.string.search_section_contents,
            R.string.search_section_courses, R.string.search_section_busers, R.string.search_section_group};

    private final Context context;
    private final String keywords;
    /**
     * Replaced wholesale by setSearchList, which stores the given reference.
     */
    private List<RecycleViewItemData> searchList = new ArrayList<>();

    public MainSearchAdapter(Context context, String keywords) {
        this.context = context;
        this.keywords = keywords == null ? "" : keywords;
    }

    public void setSearchList(List<RecycleViewItemData> searchList) {
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        this.searchList = searchList == null ? new ArrayList<>() : searchList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        RecycleViewItemData section = searchList.get(position);
        int dataType = section.getDataType();
        // Types outside 1 to 8 get an empty heading. For example, type 9 has no entry at index 8.
        holder.tvSection.setText(dataType >= 1 && dataType <= SECTION_NAMES.length ? context.getString(SECTION_NAMES[dataType - 1]) : "");
        // Holders are recycled, so entries from the section bound earlier must be removed or they
        // would pile up.
        holder.llItems.removeAllViews();
        Object items = section.getT();
        // A section whose payload is not a List keeps its heading with no entries.
        if (!(items instanceof List)) {
            return;
        }
        for (Object item : (List<?>) items) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_main_search_entry, holder.llItems, false);
            tv.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#00CFFF"), label(item), keywords));
            // Built once per entry at bind time. It is null for types 3, 4, 6 and 8, so those
            // entries get no click listener.
            Intent intent = target(dataType, item);
            if (intent != null) {
                tv.setOnClickListener(v -> context.startActivity(intent));
            }
            holder.llItems.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    /**
     * Returns "" both for a non-Map item and for a key that is missing or maps to null.
     */
    private static String field(Object item, String key) {
        if (item instanceof Map) {
            Object value = ((Map<?, ?>) item).get(key);
            return value == null ? "" : String.valueOf(value);
        }
        return "";
    }

    /**
     * A person or brand shows its nickname, anything else its title or name.
     */
    private static String label(Object item) {
        // Keys are tried in this order and the first non-empty value wins. An item with both
        // nickname and title shows its nickname.
        for (String key : new String[]{"nickname", "title", "name"}) {
            String value = field(item, key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        // A Map with none of the three keys shows an empty label. Other objects show their own
        // string form.
        return item instanceof Map ? "" : String.valueOf(item);
    }

    private Intent target(int dataType, Object item) {
        Intent intent;
        switch (dataType) {
            case 1:
            case 7:
                intent = new Intent(context, OtherNewUserActivity.class);
                intent.putExtra("uid", field(item, "uid"));
                // The same screen serves both kinds: "1" for a person and "2" for a brand.
                intent.putExtra("type", dataType == 1 ? "1" : "2");
                return intent;
            case 2:
                intent = new Intent(context, WorkDetailActivity.class);
                intent.putExtra("j_id", field(item, "works_id"));
                intent.putExtra("evalu", "1");
                return intent;
            case 5:
                intent = new Intent(context, DesignViewDetilActivity.class);
                intent.putExtra("designid", field(item, "point_id"));
                return intent;
            default:
                return null;
        }
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        private final TextView tvSection;
        private final LinearLayout llItems;

        SectionHolder(@NonNull View itemView) {
            super(itemView);
            tvSection = itemView.findViewById(R.id.tv_section);
            llItems = itemView.findViewById(R.id.ll_items);
        }
    }
}
