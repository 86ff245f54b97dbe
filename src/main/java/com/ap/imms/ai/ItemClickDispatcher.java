package com.ap.imms.ai;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;


// Routes item-click callbacks that only carry the Activity reference.
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ItemClickDispatcher(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Kind 0 picks its screen, and every other value does nothing. The target must be the
        // class the chosen kind casts to, or a ClassCastException is thrown at click time.
        switch (this.kind) {
            case 0:
                AIMandalListActivity.onMandalItemClick((AIMandalListActivity) this.target, parent, view, position, id);
                return;
        }
    }
}
