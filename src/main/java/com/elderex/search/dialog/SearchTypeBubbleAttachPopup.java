/*
 * Shows a bubble popup that lists search types in a vertical RecyclerView and reports which one
 * the user picks. The overridden k() styles the bubble through s with theme colors and dp sizes.
 * It then builds one searchType entry for each value from searchType_public.getTypes(), checking
 * any entry whose key or display name equals selectedType. TypeAdapter draws the entries and
 * highlights checked ones in the theme color. A tap unchecks every entry, checks the tapped one,
 * refreshes the list, passes position, title and description to the listener, and then calls b().
 */
package com.elderex.search.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.elderex.search.R;
import com.elderex.search.main.entity.searchType;

import databinding.ItemSearchTypeDropBinding;

import theme.ThemeColors;

import types.searchType_public;

import util.DensityUtils;

import java.util.ArrayList;

public class SearchTypeBubbleAttachPopup extends BubbleAttachPopupView {
    public Activity activity;
    /**
     * May hold either a type key or its display name; k() compares it against both to decide which
     * entry starts checked.
     */
    public String selectedType;
    public RecyclerView recyclerView;
    public TypeAdapter adapter;
    /**
     * Rebuilt each time k() runs; the adapter reads it by position, and the click handler changes
     * the checked flags in place.
     */
    public ArrayList<searchType> types;
    /**
     * Called once per item tap, after the checked flags have been updated and the list refreshed.
     */
    public OnTypeSelectedListener listener;

    public interface OnTypeSelectedListener {
        void onTypeSelected(int position, String type, String name);
    }
    public SearchTypeBubbleAttachPopup(@NonNull Activity context, String selectedType, OnTypeSelectedListener listener) {
        super(context);
        this.selectedType = selectedType;
        this.activity = context;
        this.listener = listener;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    public final void k() {
        recyclerView = findViewById(R.id.recyclerView);
        //颜色
        int color = ThemeColors.getColor(activity, R.attr.colorSurface, Color.BLACK);
        s.setBubbleColor(color);//设置气泡颜色
        s.invalidate();//刷新使得显示
        s.setShadowRadius(DensityUtils.dpToPx(getContext(), 0.6f));
        s.invalidate();
        // The shadow takes the subTitleColor attribute, the same color the adapter uses for the
        // descriptions of unchecked entries.
        int shadowColor = ThemeColors.getColor(activity, R.attr.subTitleColor, Color.BLACK);
        s.setShadowColor(shadowColor);
        s.invalidate();
        s.setLookWidth(DensityUtils.dpToPx(getContext(), 8));//设置小箭头的宽度
        s.invalidate();//刷新使得显示
        s.setLookLength(DensityUtils.dpToPx(getContext(), 9));
        s.invalidate();//刷新使得显示
        s.setBubbleRadius(DensityUtils.dpToPx(getContext(), 14));
        s.invalidate();//刷新使得显示
        s.setArrowRadius(DensityUtils.dpToPx(getContext(), 2));
        s.invalidate();//刷新使得显示
        // 初始化数据
        types = new ArrayList<>();
        for (String s : searchType_public.getTypes()) {
            // The constructor gets key, name and logo, and title and des are then set again from
            // the same lookups; des holds the getLogo value, which the adapter shows as the row's
            // content text.
            searchType searchType = new searchType(s,
                    searchType_public.getName(activity,s),
                    searchType_public.getLogo(activity,s));
            searchType.setTitle(searchType_public.getName(activity,s));
            searchType.setDes(searchType_public.getLogo(activity,s));
            // Matches by key or by display name: a selectedType equal to some type's name checks
            // that entry. If several match, each is checked, and if none match, no row starts
            // highlighted.
            if (s.equals(selectedType) || searchType_public.getName(activity,s).equals(selectedType)) {
                searchType.setChecked(true);
            } else {
                searchType.setChecked(false);
            }
            types.add(searchType);
        }
        // 设置适配器
        adapter = new TypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    /**
     * The three colors are resolved once, when the adapter is created, so they keep the theme
     * values from that moment.
     */
    public final class TypeAdapter extends RecyclerView.Adapter {
        public int themeColor = ThemeColors.getColor(activity, R.attr.mainThemeColor, Color.BLACK);
        public int titleColor = ThemeColors.getColor(activity, R.attr.titleColor, Color.BLACK);
        public int subTitleColor = ThemeColors.getColor(activity, R.attr.subTitleColor, Color.BLACK);

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_search_type_drop, parent, false);
            // Bind the item views by id, reporting the first missing one
            int missingId = R.id.content;
            TextView content = ViewBindings.findChildViewById(view, R.id.content);
            if (content != null) {
                // Both layout arguments are the item's root view, which this cast requires to be a
                // ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    missingId = R.id.view3;
                    View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                    if (view3 != null) {
                        return new TypeViewHolder(new ItemSearchTypeDropBinding(layout, content, layout, title, view3));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        @SuppressLint({"NonConstantResourceId", "SetTextI18n","ClickableViewAccessibility"})
        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            searchType type = types.get(position);
            typeViewHolder.binding.title.setText(type.getTitle());
            typeViewHolder.binding.content.setText(type.getDes());

            // INVISIBLE rather than GONE keeps view3's space in unchecked rows, so row layout does
            // not shift when the selection changes.
            if (type.isChecked()){
                typeViewHolder.binding.view3.setVisibility(View.VISIBLE);
            }else{
                typeViewHolder.binding.view3.setVisibility(View.INVISIBLE);
            }
            if (type.isChecked()){
                typeViewHolder.binding.title.setTextColor(themeColor);
                typeViewHolder.binding.content.setTextColor(themeColor);
            }else{
                typeViewHolder.binding.title.setTextColor(titleColor);
                typeViewHolder.binding.content.setTextColor(subTitleColor);
            }

            // Clearing every entry first leaves exactly one entry checked after a tap, even if
            // several started checked; notifyDataSetChanged then rebinds all rows, so old and new
            // highlights both update.
            typeViewHolder.binding.itemLayout.setOnClickListener(v -> {
                for (searchType searchType : types) {
                    searchType.setChecked(false);
                }
                type.setChecked(true);
                notifyDataSetChanged();
                // Position is the value captured at bind time; the shown code never reorders
                // types, so it matches the tapped entry's index.
                listener.onTypeSelected(position, type.getTitle(), type.getDes());
                b();
            });
        }

        @Override
        public final int getItemCount() {
            return types.size();
        }

        public final class TypeViewHolder extends RecyclerView.ViewHolder {
            public ItemSearchTypeDropBinding binding;

            public TypeViewHolder(@NonNull ItemSearchTypeDropBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }
        }
    }
}
