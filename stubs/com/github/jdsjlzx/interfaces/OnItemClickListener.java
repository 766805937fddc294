// Stand-in for LRecyclerView's OnItemClickListener: not the real library. Told which item of the
// wrapped adapter was tapped.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
