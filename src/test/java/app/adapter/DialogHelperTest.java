package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private final List<String> calls = new ArrayList<String>();
    private final DialogCallback callback = new DialogCallback() {
        @Override
        public void onNegative() {
            calls.add("negative");
        }

        @Override
        public void onNeutral() {
            calls.add("neutral");
        }

        @Override
        public void onConfirm() {
            calls.add("confirm");
        }
    };

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Callers name positive, negative, neutral; each label lands on its button and its callback. */
    @Test
    public void confirmDialogKeepsTheCallersButtonOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.getInstance().showConfirmDialog(activity, callback, "提示", "是否要删除搜索记录？", "删除此条", "取消", "清空历史", true);
        AlertDialog dialog = latest();
        assertEquals("删除此条", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("清空历史", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        DialogHelper.showConfirmDialog(activity, callback, "提示", "msg", "打开", "复制", "", true);
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[neutral, negative]", calls.toString());
    }

    /** A destructive positive label is tinted; an empty label leaves its button out. */
    @Test
    public void destructiveLabelIsTintedAndEmptyLabelOmitted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.showConfirmDialog(activity, callback, "提示", "是否删除该规则？", "删除", "取消", "", true);
        AlertDialog dialog = latest();
        int red = activity.getResources().getColor(2131100491);
        assertEquals(red, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[confirm]", calls.toString());
    }

    /** The input dialog hands the raw text to the callback on 确定 only. */
    @Test
    public void inputDialogPassesTheTextOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> inputs = new ArrayList<String>();
        InputCallback inputCallback = new InputCallback() {
            @Override
            public void onInput(String input) {
                inputs.add(input);
            }
        };
        DialogHelper.showInputDialog(activity, "重命名", "请输入分组名字", "旧名", "", inputCallback);
        AlertDialog dialog = latest();
        assertEquals(2, findEditText(dialog.getWindow().getDecorView()).getSelectionStart());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, inputs.size());
        DialogHelper.showInputDialog(activity, "重命名", "请输入分组名字", "旧名", "", inputCallback);
        dialog = latest();
        findEditText(dialog.getWindow().getDecorView()).setText(" 新名 ");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[ 新名 ]", inputs.toString());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
