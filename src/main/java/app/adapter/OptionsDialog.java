/*
 * Shows a list of text options in a sheet, each with an icon picked by its exact label. The
 * constructor turns the option strings into OptionItem rows in the given order and assigns their
 * icons. onCreate builds the view, attaches a MultiTypeAdapter created with mode 0 and this
 * dialog, and shows or hides the title.
 */
package app.adapter;

import com.elderex.search.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.elderex.search.myViews.layoutmanager.NoScrollLayoutManager;

import base.BaseActivity;
import app.binding.ListBinding;

import java.util.ArrayList;

/**
 * 选项列表弹窗
 */
public final class OptionsDialog extends BaseSheet {

   public final Context context;
   public final OptionListener listener;
   public final String title;
   /**
    * Raw list filled once in the constructor with OptionItem rows, one per option string,
    * duplicates included.
    */
   public final ArrayList items = new ArrayList();
   public ListBinding binding;

   public OptionsDialog(Context context, String[] options, String title, OptionListener listener) {
      super(context);
      this.context = context;
      this.listener = listener;
      this.title = title;

      // Rows keep the order of the options array; an empty array gives an empty list.
      for(String option : options) {
         OptionItem item = new OptionItem();
         item.label = option;
         this.items.add(item);
      }

      // 按选项文字匹配图标
      for(OptionItem item : (ArrayList<OptionItem>) this.items) {
         int iconRes;
         // Matching uses the exact string, so any label outside these cases, including one with
         // extra spaces, gets the default icon; the two import wordings share one icon.
         switch (item.label) {
            case "创建规则":
               iconRes = R.drawable.adapter_ic_create_rule;
               break;
            case "从本地导入":
            case "本地导入":
               iconRes = R.drawable.adapter_ic_import_local;
               break;
            case "链接导入":
               iconRes = R.drawable.adapter_ic_import_link;
               break;
            case "创建新订阅":
               iconRes = R.drawable.adapter_ic_create_subscribe;
               break;
            case "外部打开":
               iconRes = R.drawable.adapter_ic_open_outside;
               break;
            case "复制网页":
               iconRes = R.drawable.adapter_ic_copy_page;
               break;
            case "重新加载":
               iconRes = R.drawable.adapter_ic_reload;
               break;
            case "重命名":
               iconRes = R.drawable.adapter_ic_rename;
               break;
            case "使用本机规则":
               iconRes = R.drawable.adapter_ic_use_local_rules;
               break;
            case "排序":
               iconRes = R.drawable.adapter_ic_sort;
               break;
            case "删除":
               iconRes = R.drawable.adapter_ic_delete;
               break;
            case "切换搜索":
               iconRes = R.drawable.adapter_ic_switch_search;
               break;
            default:
               iconRes = R.drawable.adapter_ic_option_default;
         }

         item.iconRes = iconRes;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context dialogContext = this.context;
      // The dialog context must be a BaseActivity, or this cast throws ClassCastException.
      this.binding = ListBinding.inflate(((BaseActivity) this.context).getLayoutInflater());
      this.setContentView((LinearLayout) this.binding.root);
      // The navigation bar takes the theme's sheetNavigationBarColor, and -1 is the fallback if
      // the theme does not define it.
      this.getWindow().setNavigationBarColor(MaterialColors.getColor(dialogContext, R.attr.sheetNavigationBarColor, -1));
      MultiTypeAdapter adapter = new MultiTypeAdapter(0, this);
      LinearLayoutManager manager = new NoScrollLayoutManager(LinearLayoutManager.VERTICAL);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      ((RecyclerView) this.binding.recyclerView).setLayoutManager(manager);
      ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
      // title must not be null, since isEmpty is called on it; an empty title hides the header
      // view.
      if (this.title.isEmpty()) {
         ((TextView) this.binding.title).setVisibility(View.GONE);
      } else {
         ((TextView) this.binding.title).setText(this.title);
         ((TextView) this.binding.title).setVisibility(View.VISIBLE);
      }

   }
}
