// Stand-in for the SuperBottomBar library (published on JitPack only): the items of its menu (attribute sbb_menu) in a row, reporting the tapped position.
package me.ertugrul.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperBottomBar extends LinearLayout {

    private Function1<Integer, Unit> onItemSelected;
    private Function1<Integer, Unit> onItemReselected;
    private int selected;

    public SuperBottomBar(Context context) {
        this(context, null);
    }

    public SuperBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperBottomBar);
        Menu menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(a.getResourceId(R.styleable.SuperBottomBar_sbb_menu, 0), menu);
        a.recycle();
        for (int i = 0; i < menu.size(); i++) {
            TextView item = new TextView(context);
            item.setText(menu.getItem(i).getTitle());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            int position = i;
            item.setOnClickListener(v -> select(position));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight();
    }

    public void setOnItemSelected(Function1<Integer, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnItemReselected(Function1<Integer, Unit> onItemReselected) {
        this.onItemReselected = onItemReselected;
    }

    private void select(int position) {
        if (position == selected) {
            if (onItemReselected != null) {
                onItemReselected.invoke(position);
            }
            return;
        }
        selected = position;
        highlight();
        if (onItemSelected != null) {
            onItemSelected.invoke(position);
        }
    }

    private void highlight() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == selected ? Color.BLACK : Color.GRAY);
            item.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
